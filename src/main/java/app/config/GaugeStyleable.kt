package app.config

import com.fensaro.hearwho.R

/**
 * Attribute sets read by the custom gauge views, in the index order those views read them.
 */
object GaugeStyleable {
    /**
     * Attributes of BlueCircles: circle colour, layer count, drawable, drawable height percent,
     * point angle, text and text colour (indices 0 to 6).
     */
    val blue_circles: IntArray = R.styleable.blue_circles
}
