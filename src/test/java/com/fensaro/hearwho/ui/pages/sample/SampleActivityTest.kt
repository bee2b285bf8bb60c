/*
 * Starts the sample screen directly and checks its circle view: after each layout at a new square
 * size and a draw into an off-screen bitmap, the view's point must sit at the top centre.
 */
package com.fensaro.hearwho.ui.pages.sample

import android.graphics.Bitmap
import android.graphics.Canvas
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.sample.actvitiy.core.SampleActivityCoreActivity
import com.fensaro.hearwho.ui.views.BlueCircles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sample screen, started directly, shows its circles with the point moved to the top (270°). */
@RunWith(RobolectricTestRunner::class)
class SampleActivityTest {

    @Test
    fun showsCirclesWithThePointAtTheTop() {
        val activity = Robolectric.buildActivity(SampleActivityCoreActivity::class.java).setup().get()
        val circles = activity.findViewById<BlueCircles>(R.id.blue_circle)!!
        assertTrue(circles.isShown)
        // Each draw after a size change places the point again, at the top centre every time.
        for (size in listOf(400, 300)) {
            // The view is laid out at the new size before drawing so that the draw places the
            // point again; for 400 the point is expected at x = 200, y = 0, then for 300 at x =
            // 150.
            circles.layout(0, 0, size, size)
            circles.draw(Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)))
            assertEquals(size / 2f, circles.pointX, 0.01f)
            assertEquals(0f, circles.pointY, 0.01f)
        }
    }
}
