/*
 * Renders a number as a row of images: an x sign followed by one drawable per character. setNumber
 * replaces all children, onMeasure sums their widths at a fixed 48dp height, and onLayout places
 * them left to right with their bottoms 14dp above the view's bottom.
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class ComboNumberView @JvmOverloads constructor(
    context: Context,
) : ScalableViewGroup(context) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Placed from the left edge whatever the layout direction, so the x sign always comes
            // first on screen.
            child.layout(left, measuredHeight - child.measuredHeight - 14.dp)
            left += child.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var mW = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            autoMeasure(child)
            mW += child.measuredWidth
        }
        // Width is the sum of child widths, e.g. the x sign plus two digits for "12"; the height
        // is fixed and not taken from the children.
        setMeasuredDimension(mW, 48.dp)
    }

    fun setNumber(number: String) {
        // Children are rebuilt on every call, so there are always 1 + number.length image views;
        // adding views requests a new layout, which re-measures the row.
        removeAllViews()
        // x
        addView(AppCompatImageView(context).run {
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            setImageResource(R.drawable.star_light_gift_combo_number_x)
            this
        })
        // num
        for (c in number) {
            addView(AppCompatImageView(context).run {
                layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                setImageResource(getDigitResource(c))
                this
            })
        }
    }

    /**
     * Any character other than 0 to 9, such as '-' or '.', falls back to the 0 drawable.
     */
    fun getDigitResource(c: Char) = when (c) {
        '0' -> R.drawable.star_light_gift_combo_number_0
        '1' -> R.drawable.star_light_gift_combo_number_1
        '2' -> R.drawable.star_light_gift_combo_number_2
        '3' -> R.drawable.star_light_gift_combo_number_3
        '4' -> R.drawable.star_light_gift_combo_number_4
        '5' -> R.drawable.star_light_gift_combo_number_5
        '6' -> R.drawable.star_light_gift_combo_number_6
        '7' -> R.drawable.star_light_gift_combo_number_7
        '8' -> R.drawable.star_light_gift_combo_number_8
        '9' -> R.drawable.star_light_gift_combo_number_9
        else -> R.drawable.star_light_gift_combo_number_0
    }

}
