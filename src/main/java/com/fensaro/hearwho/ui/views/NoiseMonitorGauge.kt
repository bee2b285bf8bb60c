/*
 * Draws a semicircular noise meter as a custom view: a full ring of 42 dots, a gradient-coloured
 * arc over the top half, a needle sweeping from left (0%) to right (100%), and a disc over the
 * needle's pivot. noiseLevel is the runtime input; it clamps to a 0..1 fraction and invalidates
 * the view. All paints, the sweep gradient and the arc bounds depend on the view's size. For that
 * reason initLayout builds them on the first onDraw after each size change, and the draw methods
 * need them to be non-null.
 */
package com.fensaro.hearwho.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fensaro.hearwho.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class NoiseMonitorGauge @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : View(context, attrs, defStyle) {

    var outLineCirclePaint: Paint? = null

    var gaugeCentrePaint: Paint? = null
    var gaugeNeedlePaint: Paint? = null
    var gaugeCirclePaint: Paint? = null
    var gaugeCircleRect: RectF? = null

    var initialized = false
    var initializing = false
    var circleRadius = 0f
    var centreX = 0f
    var centreY = 0f
    var outerCircleRadius = 0f
    var pointAngle = 0f
    var pointX = 0f
    var pointY = 0f
    val path = Path()
    /**
     * Fraction from 0 to 1 that drives the needle. It is set from the layout attribute at
     * construction and afterwards by noiseLevel.
     */
    var turnPercent = 0f
    /**
     * Degrees on the canvas, where y grows downward: -180 points left, -90 up and 0 right.
     */
    var intensityMinAngle = -180
    var intensityMaxAngle = 0
    var arrow_height_percent = 34
    var circleCentreHeightPercent = 9
    var arrowWidthHeightPercent = 5

    init {

        // Read the starting level from the layout attributes.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.noise_gauge,
                    0, 0
            )
            turnPercent = array.getInt(R.styleable.noise_gauge_noiseGaugeLevel, 0) / 100f
            array.recycle()
        }
        if (turnPercent > 1.0f)
            turnPercent = 1.0f
        if (turnPercent < 0.0f)
            turnPercent = 0.0f
    }

    private fun initLayout() {
        centreY = width.toFloat() / 2
        centreX = centreY
        circleRadius = width / 2.toFloat()
        outerCircleRadius = 2 * circleRadius * PI.toFloat() / 42 / 2 * 0.90f
        // updatePointer(0f) puts the reference point at the right edge, but the next two lines
        // replace it with the top centre (width/2, 0). As a result, ticks near the top are drawn
        // largest.
        updatePointer(0f)
        pointX = width.toFloat() / 2
        pointY = 0f

        outLineCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        gaugeCentrePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorNoiseMeterCentre)
        }

        gaugeNeedlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorNoiseMeterNeedle)
        }

        val gradientColors = intArrayOf(Color.parseColor("#00972e"),
                Color.parseColor("#00972e"),
                Color.parseColor("#ffb93f"),
                Color.parseColor("#c81d2c"),
                Color.parseColor("#c81d2c")
        )
        val matrix = Matrix()
        matrix.reset()
        // A sweep gradient starts at the 3 o'clock direction and runs clockwise. Rotating it 90°
        // about the centre moves its start to 6 o'clock, so stop 0.25 falls at 9 o'clock, 0.5 at
        // 12 and 0.75 at 3, matching the arc drawn from 180° to 360°.
        matrix.postRotate(90f, (width / 2).toFloat(), (height / 2).toFloat())

        // Along the drawn arc the colour therefore runs from the second entry at the left end,
        // through the third at the top, to the fourth at the right end.
        val gradient = SweepGradient((width / 2).toFloat(), (height / 2).toFloat(), gradientColors, floatArrayOf(0f, 0.25f, .50f, .75f, 1f))
        gradient.setLocalMatrix(matrix)

        gaugeCirclePaint = Paint().apply() {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = height / 20.0f
            shader = gradient
            strokeCap = Paint.Cap.ROUND
        }
        // Inset of 22% of the width on every side. The bottom edge uses height, so the arc is
        // circular only for a square view.
        val padding = width * 0.22f
        gaugeCircleRect = RectF(padding, padding, width - padding, height - padding)

    }

    fun distance(x1: Float, x2: Float, y1: Float, y2: Float): Float {
        return sqrt((x1.toDouble() - x2).pow(2.0)
                + (y1.toDouble() - y2).pow(2.0)).toFloat()
    }

    fun drawTick(canvas: Canvas, angle: Float, radius: Float, scale: Float) {
        val newX = centreX + radius * cos((angle * PI.toFloat() / 180).toDouble()).toFloat()
        val newY = centreY + radius * sin((angle * PI.toFloat() / 180).toDouble()).toFloat()
        // Distance to the reference point over the ring's diameter, inverted, scales each tick
        // from 40% of scale on the far side to 100% at the point.
        val distance = 1 - distance(newX, pointX, newY, pointY) / (2 * circleRadius)
        val dotRadius = (0.4f + 0.6f * distance) * scale
        canvas.drawCircle(newX, newY, dotRadius, outLineCirclePaint!!)
    }

    fun drawTicks(canvas: Canvas, radius: Float) {
        // All 42 positions, 8.57° apart, form a full ring, unlike the arc drawn over it.
        for (i in 0..41) {
            val angle = 360f / 42 * i
            drawTick(canvas, angle, radius, this.outerCircleRadius)
        }
    }

    fun drawNeedle(canvas: Canvas, intensityPercent: Float) {

        path.reset()

        // With the defaults of -180 and 0, a level of 0.25 gives -135°, up and to the left.
        val angle = ((intensityMaxAngle - intensityMinAngle) * intensityPercent + intensityMinAngle) * PI.toFloat() / 180

        val arrowCentreX = centreX
        val arrowCentreY = (height / 2).toFloat()

        // Integer arithmetic: for height 400 the base half-width is 5×400/200 = 10 px and the
        // length is 34×400/100 = 136 px.
        val arrow_width = (arrowWidthHeightPercent * height / 200)
        val arrow_length = (arrow_height_percent * height / 100)

        // The path runs from the tip to the two base corners at ±90°, then one pixel past the tip.
        // The FILL paint closes the outline into a triangle.
        path.moveTo(arrowCentreX + arrow_length * cos(angle.toDouble()).toFloat(),
                arrowCentreY + arrow_length * sin(angle.toDouble()).toFloat())

        path.lineTo(arrowCentreX + arrow_width * cos((angle + PI.toFloat() / 2).toDouble()).toFloat(),
                arrowCentreY + arrow_width * sin((angle + PI.toFloat() / 2).toDouble()).toFloat())
        path.lineTo(arrowCentreX + arrow_width * cos((angle - PI.toFloat() / 2).toDouble()).toFloat(),
                arrowCentreY + arrow_width * sin((angle - PI.toFloat() / 2).toDouble()).toFloat())
        path.lineTo(arrowCentreX + (arrow_length + 1) * cos(angle.toDouble()).toFloat(),
                arrowCentreY + (arrow_length + 1) * sin(angle.toDouble()).toFloat())


        canvas.drawPath(path, gaugeNeedlePaint!!)

    }

    fun drawCentreCircle(canvas: Canvas) {

        val centreY = height / 2.0f
        // Height 400 gives a radius of 9×400/200 = 18 px. It is drawn last so it covers the
        // needle's base.
        val centreOuterCircleRadius = (height * circleCentreHeightPercent / 200).toFloat()
        canvas.drawCircle(centreX, centreY, centreOuterCircleRadius, gaugeCentrePaint!!)

    }

    fun drawGaugeArc(canvas: Canvas) {

        // Starting at 180° (left) and sweeping 180° clockwise passes over the top to the right,
        // the half of the oval the needle points into.
        canvas.drawArc(gaugeCircleRect!!, 180f, 180f, false, gaugeCirclePaint!!)

    }

    fun updatePointer(angle: Float) {
        pointAngle = angle * PI.toFloat() / 180f
        pointX = centreX + circleRadius * cos(pointAngle.toDouble()).toFloat()
        pointY = centreY + circleRadius * sin(pointAngle.toDouble()).toFloat()
    }

    /**
     * The raw value is kept in the backing field, while turnPercent gets it divided by 100 and
     * clamped: 42 gives 0.42, 130 gives 1.0 and -5 gives 0.
     */
    public var noiseLevel: Int = 0
        set(value) {
            field = value
            turnPercent = value / 100.0f
            if (turnPercent > 1.0f)
                turnPercent = 1.0f
            if (turnPercent < 0.0f)
                turnPercent = 0.0f
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The flag is cleared by onSizeChanged, so size-dependent paints and bounds are rebuilt
        // before the first draw at a new size.
        if (!initialized) {
            initializing = true
            initialized = true
            initLayout()
            initializing = false
        }
        if (!initializing) {
            // Ticks go first and the centre disc last, so later shapes overlap earlier ones.
            drawTicks(canvas, circleRadius - outerCircleRadius)
            drawGaugeArc(canvas)
            drawNeedle(canvas, turnPercent)
            drawCentreCircle(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initialized = false
    }
}
