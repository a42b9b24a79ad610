/*
 * Draws the image clipped to a rounded rectangle the size of the view. setCornerRadius stores the
 * radius and invalidates, and onDraw rebuilds the clip path from the current width and height
 * before the image draws inside it.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn with rounded corners (see [setCornerRadius]).
 */
open class CorneredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()

    private var cornerRadius: Float = 0f

    /** Corner radius in px; 0 draws square corners. */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of 0 or below skips the clip, so square-cornered images draw with no path work.
        if (cornerRadius <= 0f) {
            super.onDraw(canvas)
            return
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
