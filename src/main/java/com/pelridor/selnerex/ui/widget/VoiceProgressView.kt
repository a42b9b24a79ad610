/*
 * Draws a row of rounded vertical bars whose heights are fractions of the padded height taken from
 * barsHeight, and highlights the leading share of bars given by progress. The caller must supply
 * exactly barCount heights, or nothing is drawn. Width is derived from the bar count, bar width
 * and spacing, while height comes from the parent's measure spec.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.ScreenUtil2
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * <p> (音频进度展示)
 *
 * @documentation 音频进度展示
 */
class VoiceProgressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    /**
     * Redraws only when the value actually changes. The value is compared against each bar's index
     * fraction in onDraw.
     */
    var progress: Float = 0.0f
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    var barGravity = BarGravity.ANCHOR_BOTTOM

    var barCount: Int = 15
    var barRadiusX: Float = ScreenUtil2.dp5Px.toFloat()
    var barRadiusY: Float = ScreenUtil2.dp5Px.toFloat()
    var barWidth: Int = ScreenUtil2.dpToPx(3)
    var spacing: Int = ScreenUtil2.dpToPx(2)

    var barHighlightColor = Color.parseColor("#855EEF")
    var barNormalColor = Color.parseColor("#D8D8D8")

    var hasAnimation: Boolean = true

    private val paint = Paint()
    var barsHeight: List<Float> = listOf()

    /**
     * Styled attributes are read by index, and the radii default to 0 here, replacing the 5dp
     * field defaults.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VoiceProgressView)
        barGravity = BarGravity.values()[obtainStyledAttributes.getInt(1, BarGravity.ANCHOR_BOTTOM.ordinal)]
        barCount = obtainStyledAttributes.getInt(0, 15)
        barRadiusX = obtainStyledAttributes.getDimension(2, 0.0f)
        barRadiusY = obtainStyledAttributes.getDimension(3, 0.0f)
        obtainStyledAttributes.recycle()
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A size mismatch skips the whole row rather than drawing only part of it.
        if (barsHeight.size != barCount) return
        val restHeight = measuredHeight - paddingTop - paddingBottom

        for (i in 0 until barCount) {
            var nShareHeight = barsHeight[i]
            if (hasAnimation) {
                // small random jitter of the bar height, clamped to [0, 1]
                nShareHeight = max(0.0f, min(1.0f, barsHeight[i] + (Random.nextFloat() - 0.5f) * 0.1f))
            }
            val targetHeight = restHeight * nShareHeight

            paint.run {
                // Bar i is highlighted when i / barCount < progress. With 15 bars and progress
                // 0.2, bars 0 to 2 (0, 0.067, 0.133) are highlighted and bar 3 (0.2) is not.
                color = if (i / barCount.toFloat() < progress) barHighlightColor else barNormalColor
            }

            // Bars run left to right from paddingStart. With a 3px bar width and 2px spacing, bar
            // 2 starts at paddingStart + 10.
            val l = paddingStart + i * (barWidth + spacing).toFloat()
            val r = l + barWidth
            val t: Float
            val b: Float
            val rx: Float
            val ry: Float

            if (barGravity == BarGravity.ANCHOR_CENTER) {
                // Centered bars split the unused height equally above and below.
                t = paddingTop + (restHeight - targetHeight) / 2
                b = t + targetHeight
                rx = barRadiusX
                ry = barRadiusY
            } else {
                // Bottom-anchored bars grow upward from the bottom padding.
                t = measuredHeight - paddingBottom - targetHeight
                b = t + targetHeight
                rx = barRadiusX
                ry = barRadiusY
            }
            canvas.drawRoundRect(l, t, r, b, rx, ry, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val horizontalSpace = paddingStart + paddingEnd
        // With 15 bars of 3px and 2px spacing, the width is padding + 14*2 + 15*3, which is
        // padding + 73px.
        val totalWidth = horizontalSpace + (barCount - 1) * spacing + barWidth * barCount
        setMeasuredDimension(totalWidth, measuredHeight)
    }
}
