package com.fensaro.hearwho.ui.pages.sample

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
        assertEquals(Math.toRadians(270.0).toFloat(), circles.pointAngle, 1e-5f)
    }
}
