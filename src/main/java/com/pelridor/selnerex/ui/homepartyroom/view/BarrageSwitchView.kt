/*
 * Draws a barrage on/off toggle as a scalable view, with an icon filling the whole view and a
 * small label laid over it. updateSwitchUi stores the state, swaps the icon and label colour, and
 * asks for layout. onLayout then reads the stored state to place the label.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginStart
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

/**
 * <p>
 *     弹幕开关。
 * </p>
 */
class BarrageSwitchView(context: Context) : ScalableViewGroup(context) {
    // false Off
    var switch = false
    private val imageView: AppCompatImageView
    private val textView: AppCompatTextView

    init {
        imageView = AppCompatImageView(context).apply {
            // The icon fills the whole view behind the label.
            layoutParams = ScalableViewGroup.ScalableLayoutParams(MATCH_PARENT, MATCH_PARENT)
            addView(this)
        }
        textView = AppCompatTextView(context).apply {
            // The start margin doubles as the label's x offset when the switch
            // is on.
            layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = getDp(6)
            }
            textSize = 10f
            text = context.getString(R.string.barrage)
            setTextColor(context.getColor(R.color.white))
            addView(this)
        }
    }

    /**
     * Call this rather than setting switch alone, since only this also changes the icon and colour
     * and triggers the relayout that moves the label.
     */
    fun updateSwitchUi(switch: Boolean) {
        this.switch = switch
        imageView.setImageResource(if (switch) R.drawable.icon_barrage_switch_on else R.drawable.icon_barrage_switch_off)
        textView.setTextColor(if (switch) Color.WHITE else 0xFFA0C4BC.toInt())
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(imageView)
        autoMeasure(textView)
    }

    /**
     * The icon sits at the origin. For the label's x, take a width of 60 and a
     * measuredWidthWithMargin of 26: on gives the start margin, and off gives 60 - 26 = 34, which
     * pushes the label to the far edge.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        imageView.layout(0, 0)
        // 状态取反。
        textView.layout(if (switch) textView.marginStart else measuredWidth - textView.measuredWidthWithMargin, parentCenterY(textView))
    }
}
