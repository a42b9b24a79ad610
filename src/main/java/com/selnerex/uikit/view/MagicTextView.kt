/*
 * Draws the text twice when an outline is set: first as a stroke in the outline colour, then as
 * the normal fill on top, so the visible outline is the part of the stroke outside the glyphs.
 * Outline settings come from XML attributes in init or from setStroke, and the outer shadow is put
 * into the TextView's own shadow layer. The drawingStroke flag links onDraw to invalidate,
 * dropping redraw requests raised while the outline pass swaps colours.
 */
package com.selnerex.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selnerex.uikit.R

/**
 * Text drawn with an outline (mstrokeColor, mstrokeWidth, mstrokeMiter, strokeJoinStyle) under the
 * fill, and an optional outer shadow (outerShadowColor, outerShadowDx/Dy, outerShadowRadius).
 */
class MagicTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * These properties can be set directly, but only setStroke calls invalidate, so a direct
     * change shows on the next draw that something else causes.
     */
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Float = 0f
    var strokeMiter: Float = 10f
    var strokeJoin: Paint.Join = Paint.Join.MITER

    private var drawingStroke = false

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MagicTextView)
            strokeColor = a.getColor(R.styleable.MagicTextView_mstrokeColor, strokeColor)
            strokeWidth = a.getDimension(R.styleable.MagicTextView_mstrokeWidth, strokeWidth)
            strokeMiter = a.getFloat(R.styleable.MagicTextView_mstrokeMiter, strokeMiter)
            // strokeJoinStyle 1 gives BEVEL and 2 gives ROUND; 0, a missing attribute or any other
            // value gives MITER.
            strokeJoin = when (a.getInt(R.styleable.MagicTextView_strokeJoinStyle, 0)) {
                1 -> Paint.Join.BEVEL
                2 -> Paint.Join.ROUND
                else -> Paint.Join.MITER
            }
            if (a.hasValue(R.styleable.MagicTextView_outerShadowColor)) {
                setShadowLayer(
                    a.getDimension(R.styleable.MagicTextView_outerShadowRadius, 0f),
                    a.getDimension(R.styleable.MagicTextView_outerShadowDx, 0f),
                    a.getDimension(R.styleable.MagicTextView_outerShadowDy, 0f),
                    a.getColor(R.styleable.MagicTextView_outerShadowColor, Color.BLACK)
                )
            }
            a.recycle()
        }
    }

    fun setStroke(width: Float, color: Int, join: Paint.Join = Paint.Join.MITER, miter: Float = 10f) {
        strokeWidth = width
        strokeColor = color
        strokeJoin = join
        strokeMiter = miter
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The outline pass is skipped for a zero width or a fully transparent colour, which are
        // the defaults, so by default only the normal fill pass below runs.
        if (strokeWidth > 0f && Color.alpha(strokeColor) > 0) {
            // The outline pass draws the same text with a stroke style, then the normal fill on top.
            val fillColors = textColors
            drawingStroke = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = strokeJoin
            paint.strokeMiter = strokeMiter
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            // Puts back the whole saved colour state list, so state-dependent fill colours such as
            // pressed or disabled survive the outline pass.
            setTextColor(fillColors)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    override fun invalidate() {
        // setTextColor during the outline pass would otherwise schedule another draw.
        if (!drawingStroke) super.invalidate()
    }
}
