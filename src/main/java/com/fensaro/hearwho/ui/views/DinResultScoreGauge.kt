/*
 * Draws a score dial as a custom view: a filled needle pointing between two configurable angles,
 * an arc of 14 dots above it, three stacked discs at the needle's pivot, and the score as a whole
 * number near the bottom. Paints and proportions are fixed at construction, and layout attributes
 * override the angles and percentages. Geometry that needs the view's width is computed on the
 * first onDraw after each size change. The needle and the printed number both come from
 * turnPercent, a fraction from 0 to 1.
 */
package com.fensaro.hearwho.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fensaro.hearwho.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class DinResultScoreGauge @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : View(context, attrs, defStyle) {

    var paint: Paint?
    var textPaint: Paint?
    var gaugeCentrePaint: Paint?
    var gaugeCentre2Paint: Paint?
    var gaugeCentre3Paint: Paint?
    var gaugeNeedlePaint : Paint?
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
     * Needle position and displayed score as a fraction: 0 points at score_0_angle and prints 0,
     * and 1 points at score_100_angle and prints 100.
     */
    var turnPercent = 0f
    /**
     * Angles are in degrees on the canvas, where y grows downward, so negative values point above
     * the pivot and -90 is straight up. When layout attributes are present but omit this one, -160
     * is used instead of -140.
     */
    var score_0_angle = -140
    var score_100_angle = -20
    var arrow_centre_percent = 50
    var arrow_height_percent = 20
    var circleCentreHeightPercent = 15
    var arrowWidthHeightPercent = 8

    init {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorDinTestScoreText)
            textAlign = Paint.Align.CENTER
        }
        gaugeCentrePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorDinTestResultGaugeCentre)
        }
        gaugeCentre2Paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorDinTestResultGaugeCentre2)
        }
        gaugeCentre3Paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorDinTestResultGaugeCentre3)
        }
        gaugeNeedlePaint  = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorDinTestResultGaugeNeedle)
        }
        // Read the gauge settings from the layout attributes.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.score_gauge,
                    0, 0
            )
            turnPercent = array.getInt(R.styleable.score_gauge_sgInitialPercent, 0) / 100f
            score_0_angle = array.getInt(R.styleable.score_gauge_sgScore0Angle, -160)
            score_100_angle = array.getInt(R.styleable.score_gauge_sgScore100Angle, -20)
            arrow_centre_percent = array.getInt(R.styleable.score_gauge_sgArrowCentrePercent, 50)
            arrow_height_percent = array.getInt(R.styleable.score_gauge_sgArrowHeightPercent, 20)
            circleCentreHeightPercent = array.getInt(R.styleable.score_gauge_sgCentreCirclePercent, 15)
            arrowWidthHeightPercent = array.getInt(R.styleable.score_gauge_sgArrowWidthPercent, 8)
            array.recycle()
        }
        // Clamps the constructor value so the needle stays between the two end angles;
        // setTurnPercentValue stores its argument as given.
        if (turnPercent > 1.0f)
            turnPercent = 1.0f
        if (turnPercent < 0.0f)
            turnPercent = 0.0f
    }

    private fun initLayout() {
        // The dot ring is centred at (width/2, width/2), so its centre sits on the vertical
        // midpoint only when the view is square.
        centreX = width.toFloat() / 2
        centreY = centreX
        circleRadius = width / 2.toFloat()
        // The arc length between neighbouring positions on a 42-step circle, halved and cut to
        // 90%, gives the largest dot radius. A width of 300 gives about 942.5 / 42 / 2 × 0.9 ≈
        // 10.1.
        outerCircleRadius = 2 * circleRadius * PI.toFloat() / 42 / 2 * 0.90f
        // Angle 0 places the reference point at the right edge (width, centreY), so dots closer to
        // it are drawn larger.
        updatePointPosition(0f)
    }

    fun distance(x1: Float, x2: Float, y1: Float, y2: Float): Float {
        return sqrt((x1.toDouble() - x2).pow(2.0)
                + (y1.toDouble() - y2).pow(2.0)).toFloat()
    }

    fun drawDot(canvas: Canvas, angle: Float, radius: Float, scale: Float) {
        val newX = centreX + radius * cos((angle * PI.toFloat() / 180).toDouble()).toFloat()
        val newY = centreY + radius * sin((angle * PI.toFloat() / 180).toDouble()).toFloat()
        // Distance to the reference point is divided by the ring's diameter and inverted, giving 1
        // at the point and near 0 at the far side. The dot radius therefore runs from 40% to 100%
        // of scale.
        val distance = 1 - distance(newX, pointX, newY, pointY) / (2 * circleRadius)
        val dotRadius = (0.4f + 0.6f * distance) * scale
        canvas.drawCircle(newX, newY, dotRadius, paint!!)
    }

    fun drawDots(canvas: Canvas, radius: Float) {
        // Steps 25 through 38 of 42 span about 214° to 326°, which gives 14 dots across the upper
        // part of the circle, 8.57° apart.
        for (i in 25..38) {
            val angle = 360f / 42 * i
            drawDot(canvas, angle, radius, this.outerCircleRadius)
        }
    }

    fun drawNeedle(canvas: Canvas, turnPercent: Float) {

        path.reset()

        // Linear interpolation in degrees, then conversion to radians. With end angles -160 and
        // -20, a turnPercent of 0.5 gives -90°, straight up.
        val angle = ((score_100_angle - score_0_angle) * turnPercent + score_0_angle) * PI.toFloat() / 180

        val arrowCentreX = centreX
        val arrowCentreY = (height * arrow_centre_percent / 100).toFloat()

        // Integer arithmetic: with height 300 and the defaults, the base half-width is 8×300/200 =
        // 12 px and the length is 20×300/100 = 60 px.
        val arrow_width = (arrowWidthHeightPercent * height / 200)
        val arrow_length = (arrow_height_percent * height / 100)

        // The path runs from the tip to the base corner at +90°, then the base corner at -90°,
        // then one pixel past the tip. The FILL paint closes it, so the shape is a triangle
        // pointing along angle.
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

    fun drawCentreCircles(canvas: Canvas) {

        // Shadows the field: the pivot's Y comes from arrow_centre_percent of the height, matching
        // drawNeedle, not from the dot ring's centre.
        val centreY = (height * arrow_centre_percent / 100).toFloat()
        val centreOuterCircleRadius = (height * circleCentreHeightPercent / 200).toFloat()
        // Drawn largest first so each smaller disc (radii r, 2r/3, r/3) lands on top. Here r is
        // circleCentreHeightPercent of half the height.
        canvas.drawCircle(centreX, centreY, centreOuterCircleRadius, gaugeCentre3Paint!!)
        canvas.drawCircle(centreX, centreY, 2 * (centreOuterCircleRadius / 3), gaugeCentre2Paint!!)
        canvas.drawCircle(centreX, centreY, (centreOuterCircleRadius / 3), gaugeCentrePaint!!)

    }

    fun drawScoreText(canvas: Canvas) {

        val textSize = height / 3.0f
        textPaint?.also {
            it.textSize = textSize
        }
        // The baseline sits three quarters of the way down plus a fraction of the text size. toInt
        // truncates, so 0.456 prints 45.
        val textHeight = 3 * height / 4 + textSize / 2.8f
        val scoreText = (turnPercent * 100.0f).toInt()

        canvas.drawText(scoreText.toString(), centreX, textHeight, textPaint!!)

    }

    /**
     * Stores the value without clamping and without calling invalidate, so it shows on whichever
     * draw happens next.
     */
    public fun setTurnPercentValue(percentage: Float) {
        this.turnPercent = percentage
    }

    fun updatePointPosition(angle: Float) {
        pointAngle = angle * PI.toFloat() / 180f
        pointX = centreX + circleRadius * cos(pointAngle.toDouble()).toFloat()
        pointY = centreY + circleRadius * sin(pointAngle.toDouble()).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Width is zero at construction, so the geometry is deferred to the first draw after a
        // size change.
        if (!initialized) {
            initializing = true
            initialized = true
            initLayout()
            initializing = false
        }
        if (!initializing) {
            // The centre discs are drawn after the needle so they cover its base.
            drawNeedle(canvas, turnPercent)
            drawDots(canvas, circleRadius - outerCircleRadius)
            drawCentreCircles(canvas)
            drawScoreText(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initialized = false
    }
}
