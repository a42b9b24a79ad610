/*
 * Shows an integer as a row of digit images laid out left to right. setTimes clears the children
 * and adds one image view per character of the number's decimal text. onMeasure adds up the
 * children's widths, and onLayout places each child at a running left offset. Example:
 * setTimes(105) adds views sized 11dp, 14dp and 14dp wide, all 26dp tall.
 */
package com.pelridor.selnerex.ui.explore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.dpToPx

class LuckyGiftTimesView(context: Context, attr: AttributeSet) :
    ScalableViewGroup(context, attr) {

    /**
     * Maps a digit 0–9 to its image; any other value falls back to the zero image.
     */
    private fun getDigitDrawable(i: Int) = when (i) {
        0 -> R.drawable.icon_explore_gift_number_0
        1 -> R.drawable.icon_explore_gift_number_1
        2 -> R.drawable.icon_explore_gift_number_2
        3 -> R.drawable.icon_explore_gift_number_3
        4 -> R.drawable.icon_explore_gift_number_4
        5 -> R.drawable.icon_explore_gift_number_5
        6 -> R.drawable.icon_explore_gift_number_6
        7 -> R.drawable.icon_explore_gift_number_7
        8 -> R.drawable.icon_explore_gift_number_8
        9 -> R.drawable.icon_explore_gift_number_9
        else -> R.drawable.icon_explore_gift_number_0
    }

    /**
     * The incoming bounds are ignored, and each child is placed by its measured size only, with
     * every top edge at 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.layout(
                left,
                0,
                left + childView.measuredWidth,
                childView.measuredHeight
            )
            left += childView.measuredWidth
        }
    }

    /**
     * The size specs are ignored, and with no children the view measures 0x0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureWidth = 0
        var measureHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.autoMeasure()
            measureWidth += childView.measuredWidth
            // The height is taken from the last child, since every child is given the same 26dp
            // height.
            measureHeight = childView.measuredHeight
        }

        setMeasuredDimension(measureWidth, measureHeight)
    }

    /**
     * times must not be negative, because a '-' character would make toInt() throw.
     */
    fun setTimes(times: Int) {
        removeAllViews()

        times.toString().forEach {
            val iv = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    if (it == '1') dpToPx(11) else dpToPx(14),
                    dpToPx(26)
                )
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(getDigitDrawable(it.toString().toInt()))
            }
            addView(iv)
        }
    }
}
