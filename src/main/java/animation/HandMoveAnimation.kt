/*
 * A framework Animation that moves the hand along a straight line: on each frame it calls moveHand
 * with the point for that fraction of the run.
 */
package animation

import android.view.animation.Animation
import android.view.animation.Transformation
import com.fensaro.hearwho.ui.views.FloatingHand

/**
 * Moves the floating hand in a straight line from where it stands to ([targetX], [targetY]).
 */
class HandMoveAnimation(
    private val hand: FloatingHand?,
    private val targetX: Int,
    private val targetY: Int
) : Animation() {

    /**
     * The start point is read when the animation object is built, not when it starts; with no hand
     * it is 0,0 and nothing moves.
     */
    private val startX = hand?.handX ?: 0
    private val startY = hand?.handY ?: 0

    /** Places the hand at the point reached after [interpolatedTime] (0 to 1) of the move. */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Example: from x 100 to 300 at fraction 0.25 this gives 100 + 200 × 0.25 = 150.
        hand?.moveHand(
            startX + (targetX - startX) * interpolatedTime,
            startY + (targetY - startY) * interpolatedTime
        )
    }
}
