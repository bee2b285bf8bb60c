/*
 * An ImageView whose picture is moved by rewriting the translation entries of its image matrix.
 * moveHand is the only entry point, and its first call fixes the matrix values and the horizontal
 * offset.
 */
package com.fensaro.hearwho.ui.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.fensaro.hearwho.R

class FloatingHand : ImageView {

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    public var handX: Int = 0
    public var handY: Int = 0
    var handOffset: Int = 0
    var handMatrix: Matrix? = null
    val matrixValues = FloatArray(9)

    fun moveHand(x: Float, y: Float) {
        this.handX = x.toInt()
        this.handY = y.toInt()

        if(handMatrix == null) {
            this.handMatrix = imageMatrix
            //Initialise
            imageMatrix.getValues(matrixValues)
            val handImage = ContextCompat.getDrawable(context, R.drawable.hand)
            // Integer division: an intrinsic width of 100 gives 100/5×2 = 40, so the given x lands
            // 40 px into the image.
            this.handOffset = (handImage!!.intrinsicWidth / 5 * 2)
        }

        // Only the translation entries change, so any scale read on the first call is kept.
        matrixValues[Matrix.MTRANS_X] = x - this.handOffset
        matrixValues[Matrix.MTRANS_Y] = y
        handMatrix?.setValues(matrixValues)
        imageMatrix = handMatrix
    }
}
