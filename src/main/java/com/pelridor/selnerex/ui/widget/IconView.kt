/*
 * Stacks a fixed-size icon above a text label, both centered horizontally. The icon resource and
 * label text come from XML attributes. onMeasure sizes the group to fit both children, and
 * onLayout places them from those measured sizes.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import kotlin.math.max

class IconView(context: Context, attrs: AttributeSet?) : ScalableViewGroup(context, attrs) {
    private var iconResId: Int = 0
    private var labelText: String = ""
    val icon: AppCompatImageView
    val text: AppCompatTextView

    init {
        val typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IconView, 0, 0)
        try {
            // Read by position in the IconView styleable. A missing icon leaves the id at 0, and a
            // missing label becomes an empty string.
            iconResId = typeArray.getResourceId(1, iconResId)
            labelText = typeArray.getString(2) ?: ""
        } finally {
            typeArray.recycle()
        }

        icon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_32),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_32)
            )
            setImageResource(iconResId)
        }.also { addView(it) }

        text = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setText(labelText)
            textSize = 14f
            setTextColor(context.resources.getColor(R.color.configColor60White, null))
        }.also { addView(it) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(icon, (measuredWidth - icon.measuredWidth) / 2, 0)
        // The label's top comes from icon.bottom, so the icon must be laid out first.
        layout(text, (measuredWidth - text.measuredWidth) / 2, icon.bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(icon)
        autoMeasure(text)
        // Width is the wider child and height is the two heights summed, margins included. For
        // example, a 32 px icon over a 50 px label gives width 50, and onLayout then places the
        // icon at x = (50 - 32) / 2 = 9.
        setMeasuredDimension(
            max(icon.getMeasuredWidthWithMargin(), text.getMeasuredWidthWithMargin()),
            icon.getMeasuredHeightWithMargin() + text.getMeasuredHeightWithMargin()
        )
    }

    fun setIconSrc(icon: Int) {
        this.icon.setImageResource(icon)
    }
}
