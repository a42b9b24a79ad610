package com.selnerex.uikit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose compound drawables are set with an explicit size, one side at a time.
 */
open class DrawableSizeMutableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Puts [drawable] at [position] (0 start, 1 top, 2 end, 3 bottom) drawn at width x height px,
     * keeping the other sides.
     */
    fun setDrawableWithSize(position: Int, drawable: Drawable?, width: Int, height: Int) {
        drawable?.setBounds(0, 0, width, height)
        val d = compoundDrawablesRelative
        if (position in 0..3) d[position] = drawable
        setCompoundDrawablesRelative(d[0], d[1], d[2], d[3])
    }

    /** Resizes every compound drawable already set to width x height px. */
    fun setDrawableSize(width: Int, height: Int) {
        val d = compoundDrawablesRelative
        d.forEach { it?.setBounds(0, 0, width, height) }
        setCompoundDrawablesRelative(d[0], d[1], d[2], d[3])
    }
}
