/*
 * Draws the image through a circular clip sized by the view's shorter side, then strokes a border
 * ring on top when both a width and a visible colour are set.
 */
package com.pelridor.selnerex.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView clipped to the largest centred circle, with an optional border ring.
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private var borderColor: Int = Color.TRANSPARENT
    private var borderWidth: Int = 0

    fun setBorderColor(color: Int) {
        borderColor = color
        borderPaint.color = color
        invalidate()
    }

    /** Ring width in px; 0 draws no ring. */
    fun setBorderWidth(width: Int) {
        borderWidth = width
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The shorter side decides, e.g. a 200 by 120 view gets radius 60 centred at 100, 60.
        val radius = minOf(width, height) / 2f
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderWidth > 0 && Color.alpha(borderColor) != 0) {
            // A stroke straddles its path, so pulling the radius in by half the width keeps the
            // ring inside the circle; width 8 at radius 60 is drawn at 56.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint)
        }
    }
}
