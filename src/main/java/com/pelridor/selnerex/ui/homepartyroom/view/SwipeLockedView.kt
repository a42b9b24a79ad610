/*
 * Shows a locked-room notice as a vertical stack: an 86dp lock image, a bold 16sp white headline
 * and a centred 14sp white explanation. init creates the three children and keeps them in icon,
 * tip1 and tip2. onMeasure measures each child, then sets this view's height to the sum of their
 * heights with margins, so the view wraps the stack. onLayout puts the icon at the top and each
 * text at the previous child's bottom plus its own top margin (12dp, then 8dp). All three are
 * centred horizontally through parentCenterX.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class SwipeLockedView @JvmOverloads constructor(
    context: Context
) : ScalableViewGroup(context) {

    val icon: AppCompatImageView
    val tip1: AppCompatTextView
    val tip2: AppCompatTextView

    init {
        val icon = AppCompatImageView(context)
        icon.layoutParams = ScalableLayoutParams(getDp(86), getDp(86))
        icon.setImageResource(R.drawable.icon_swipe_room_locked)
        addView(icon)
        this.icon = icon

        val tip1 = AppCompatTextView(context)
        // tip1 has only a top margin and is measured with autoMeasure. Unlike tip2, its width is
        // given no 24dp side inset.
        tip1.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.topMargin = getDp(12)
        }
        tip1.setTextSize(16.0f)
        tip1.setTextColor(0xFFFFFFFF.toInt())
        tip1.setTypeface(Typeface.DEFAULT_BOLD)
        tip1.text = context.getString(R.string.swipe_room_locked_tip1)
        addView(tip1)
        this.tip1 = tip1

        val tip2 = AppCompatTextView(context)
        tip2.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = getDp(24)
            marginEnd = getDp(24)
            topMargin = getDp(8)
        }
        // Centre gravity keeps the wrapped lines of the longer explanation centred within the
        // tip's own width.
        tip2.gravity = Gravity.CENTER
        tip2.setTextSize(14.0f)
        tip2.setTextColor(0xFFFFFFFF.toInt())
        tip2.text = context.getString(R.string.swipe_room_locked_tip2)
        addView(tip2)
        this.tip2 = tip2
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon starts at y = 0 rather than at a centred offset. This view's height is set to
        // the stack's own height, so the parent decides where the whole group sits.
        icon.layout(parentCenterX(icon), 0)
        tip1.layout(parentCenterX(tip1), icon.bottom + ((tip1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
        tip2.layout(parentCenterX(tip2), tip1.bottom + ((tip2.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(icon)
        // tip2 is left out of autoMeasure so its width spec can account for its 24dp start and end
        // margins.
        autoMeasure(tip1)

        val originWidth = MeasureSpec.getSize(widthMeasureSpec)
        // the second tip's width is limited to the parent's width minus its horizontal margins
        tip2.measure(
            toAtMostMeasureSpec(originWidth) - ((tip2.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
                - ((tip2.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0),
            toAtMostMeasureSpec(originWidth)
        )

        // This call replaces the size super.onMeasure recorded. Width is the incoming size
        // whatever its mode. Height is the sum of the three children's getMeasuredHeightWithMargin
        // values, which matches the top-to-bottom offsets onLayout uses.
        setMeasuredDimension(
            originWidth,
            icon.getMeasuredHeightWithMargin()
                + tip1.getMeasuredHeightWithMargin()
                + tip2.getMeasuredHeightWithMargin()
        )
    }
}
