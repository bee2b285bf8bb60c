/*
 * Draws a Button as rings of filled dots around its centre, with an optional drawable and short
 * label on top. The first onDraw after creation or a size change runs initPaints, which derives
 * the centre, radii and paints from the current width and height. Every draw then re-reads the
 * paint colours against drawableState. Each ring goes through drawCircles, which spaces its dots
 * evenly and hands each one to drawCircle. A dot shrinks the further it lies from a point placed
 * on the edge at pointAngle.
 */
package com.fensaro.hearwho.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.fensaro.hearwho.R
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class BlueCircles : Button {
    var circleLayers: Int = 7

    var pointAngle = 270f

    var circleColorResourceId = -1
    var textColorResourceId = -1

    @DrawableRes
    var drawableRes: Int = 0

    var paint: Paint? = null
    var textPaint: Paint? = null

    var initialized = false
    var initializing = false

    var pointX: Float = 0.toFloat()
    var pointY: Float = 0.toFloat()
    var centreX = 0f
    var centreY = 0f
    var circleRadius = 0f
    var outerCircleRadius = 0f

    var text: String? = null

    /**
     * Drawable height as a percentage of the view height; its width follows from the drawable's
     * aspect ratio.
     */
    var drawableHeightPercent = 100

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Attribute indices follow the order of R.styleable.blue_circles. Missing colours fall back
     * to colorPrimary.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.blue_circles, 0, 0
            )
            circleLayers = typedArray.getInt(R.styleable.blue_circles_bcCircleLayers, 7)
            text = typedArray.getString(R.styleable.blue_circles_bcText)
            drawableRes = typedArray.getResourceId(R.styleable.blue_circles_bcDrawable, 0)
            drawableHeightPercent = typedArray.getInt(
                R.styleable.blue_circles_bcDrawableHeightPercent,
                100
            )
            pointAngle = typedArray.getFloat(R.styleable.blue_circles_bcPointAngle, 270f)
            textColorResourceId =
                typedArray.getResourceId(R.styleable.blue_circles_bcTextColor, R.color.colorPrimary)
            circleColorResourceId =
                typedArray.getResourceId(R.styleable.blue_circles_bcCircleColor, R.color.colorPrimary)

            // The TypedArray must be recycled once every value has been read.
            typedArray.recycle()
        }

        // the attribute value is capped at 7 layers
        if (circleLayers > 7) circleLayers = 7
    }

    private fun initPaints() {
        centreX = width / 2f
        centreY = height / 2f
        circleRadius = width / 2f
        // Dot radius is the circumference for circleRadius shared among 42 dots (the outer ring's
        // count), halved and scaled by 0.9 to leave gaps. For a 420 px wide view: 210 * 2π / 42 /
        // 2 * 0.9 ≈ 14.1 px.
        outerCircleRadius = circleRadius * 2.toFloat() * Math.PI.toFloat() / 42 / 2 * 0.9f
        updatePointPosition(pointAngle)

        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL

            color = ContextCompat.getColor(context, circleColorResourceId)
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL

            color = ContextCompat.getColor(context, textColorResourceId)
            textAlign = Paint.Align.CENTER
        }
    }

    fun distance(x1: Float, x2: Float, y1: Float, y2: Float): Float {
        return sqrt(((x1.toDouble() - x2).pow(2.0) + (y1.toDouble() - y2).pow(2.0))).toFloat()
    }

    fun drawCircle(canvas: Canvas, angle: Float, distance: Float, radius: Float) {
        val angleRad = (angle * Math.PI.toFloat() / 180f).toDouble()
        val cX: Float = centreX + cos(angleRad).toFloat() * distance
        val cY: Float = centreY + sin(angleRad).toFloat() * distance

        // Scale is 1 for a dot on the point and falls to 0.4 for a dot a full diameter (2 *
        // circleRadius) away. At circleRadius the scale is 0.7.
        val scale = (1 - (distance(cX, pointX, cY, pointY) / (circleRadius * 2))) * 0.6f + 0.4f
        canvas.drawCircle(cX, cY, radius * scale, paint!!)
    }

    fun drawCircles(canvas: Canvas, circleCount: Float, distance: Float) {
        for (i in 0 until circleCount.toInt()) {
            // Dots are 360 / circleCount degrees apart starting at angle 0; the 42-dot ring places
            // them about 8.57° apart.
            drawCircle(canvas, 360f / circleCount * i, distance, outerCircleRadius)
        }
    }

    fun drawDrawable(canvas: Canvas) {
        if (drawableRes == 0) {
            return
        }

        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return

        // Integer arithmetic: for height 200 at 50 % the drawable is 100 px tall, and a 40 x 80
        // intrinsic drawable becomes 50 px wide.
        val drawableHeight = height * drawableHeightPercent / 100

        val drawableWidth = (drawable.intrinsicWidth * drawableHeight) / drawable.intrinsicHeight

        drawable.setBounds(
            centreX.toInt() - drawableWidth / 2,
            centreY.toInt() - drawableHeight / 2,
            centreX.toInt() + drawableWidth / 2,
            centreY.toInt() + drawableHeight / 2
        )
        drawable.draw(canvas)
    }

    fun drawText(canvas: Canvas) {
        val text = this.text
        if (text.isNullOrBlank()) return

        // Text size is a tenth of the view height, and the baseline moves down by textSize / 2.8
        // so the glyphs sit near the vertical centre.
        val textSize = height / 10f
        textPaint?.textSize = textSize
        val textY = centreY + textSize / 2.8f

        // Only text of one or two space-separated words is drawn. Two words go on two lines, half
        // a text size above and below that baseline.
        val split = text.split(" ")
        if (split.size == 1) {
            canvas.drawText(text, centreX, textY, textPaint!!)
        } else if (split.size == 2) {
            canvas.drawText(split[0], centreX, textY - textSize / 2, textPaint!!)
            canvas.drawText(split[1], centreX, textY + textSize / 2, textPaint!!)
        }
    }

    fun updatePointPosition(angle: Float) {
        println("angle $angle")
        // Takes and keeps degrees in pointAngle, as initPaints passes it back in. With y pointing
        // down, 270 places the point at the top edge.
        pointAngle = angle
        val angleRad = angle * Math.PI / 180
        // The point lies on the circle of circleRadius around the centre. It is only right once
        // initPaints has set centreX, centreY and circleRadius, which is why initPaints calls this
        // again.
        pointX = centreX + cos(angleRad).toFloat() * (circleRadius)
        pointY = centreY + sin(angleRad).toFloat() * (circleRadius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Geometry depends on width and height, so it is built on the first draw and rebuilt after
        // onSizeChanged clears initialized.
        if (!initialized) {
            initializing = true
            initialized = true
            initPaints()
            initializing = false
        }

        // Colours are read through drawableState on every draw, so a colour state list resource
        // can change the dot and text colours with the button's state.
        ContextCompat.getColorStateList(context, circleColorResourceId)?.let { circleColorStateList ->
            val color = circleColorStateList.getColorForState(
                drawableState,
                ContextCompat.getColor(context, circleColorResourceId)
            )
            paint?.color = color
        }

        ContextCompat.getColorStateList(context, textColorResourceId)?.let { textColorStateList ->
            val color = textColorStateList.getColorForState(
                drawableState,
                ContextCompat.getColor(context, textColorResourceId)
            )
            textPaint?.color = color
        }

        if (initializing) {
            return
        }

        for (i in 0 until circleLayers) {
            // Ring i has 42 - 7i dots at (circleRadius - outerCircleRadius) * (6 - i) / 6 from the
            // centre. So i = 0 is the outer ring of 42, i = 5 has 7, and i = 6 gives 0 dots at
            // distance 0, raised to 1 centre dot.
            var circleCount = 42 - (i * 7)
            if (circleCount < 1) {
                circleCount = 1
            }
            drawCircles(
                canvas,
                circleCount.toFloat(),
                (circleRadius - outerCircleRadius) / 6 * (6 - i)
            )
        }

        // The drawable and the text are drawn after the rings, so they cover them.
        drawDrawable(canvas)

        drawText(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Makes the next draw run initPaints again with the new size.
        initialized = false
    }
}
