/*
 * Shows a fixed reward title: a bold 16sp yellow label, centered horizontally, with a wing
 * drawable on each side. Everything is set in init, after the superclass constructor has applied
 * XML attributes, so any text, color or size given in XML is overwritten.
 */
package com.pelridor.selnerex.ui.widget.quavivio.resuable

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelridor.selnerex.R

class WingTitleTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    init {
        text = context.getString(R.string.reward)
        setTextColor(Color.parseColor("#FFD751"))
        textSize = 16f
        setTypeface(null, Typeface.BOLD)
        setPadding(resources.getDimensionPixelSize(R.dimen.margin_large),
            0,
            resources.getDimensionPixelSize(R.dimen.margin_large),
            0)
        this.gravity = Gravity.CENTER_HORIZONTAL
        // Relative drawables put the start wing on the right in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(context,
                R.drawable.ic_start_wing_dialog_sheet_bottom_pound_egg_reward),
            null,
            ContextCompat.getDrawable(context,
                R.drawable.ic_end_wing_dialog_sheet_bottom_pound_egg_reward),
            null)
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.margin_medium)
    }
}
