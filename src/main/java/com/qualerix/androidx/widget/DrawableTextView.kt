package com.qualerix.androidx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose compound drawables can be drawn at a set size instead of their own.
 */
open class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var drawableWidth = 0
    private var drawableHeight = 0

    /** Draws every compound drawable at width x height px; 0 keeps the drawables' own size. */
    fun setDrawableSize(width: Int, height: Int) {
        drawableWidth = width
        drawableHeight = height
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], d[2], d[3])
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
            return
        }
        listOf(start, top, end, bottom).forEach { it?.setBounds(0, 0, drawableWidth, drawableHeight) }
        setCompoundDrawablesRelative(start, top, end, bottom)
    }
}
