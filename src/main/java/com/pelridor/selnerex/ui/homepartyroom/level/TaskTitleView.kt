/*
 * Builds a header of three children: a bold yellow single-line title, a square help icon on the
 * title's row and a fixed-size description box below the title. onMeasure sizes each child, then
 * gives this view the screen width and a height equal to the title's height plus the description's
 * height. onLayout then stacks the description under the title and places the icon at the end of
 * the row, on a side set by layout direction. Sizes scale through toRatio and ratio.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

internal class TaskTitleView(context: Context) : ScalableViewGroup(context) {

    val titleTextView: AppCompatTextView
    val descTextView: AppCompatTextView
    val helpIcon: AppCompatImageView
    /**
     * Read once at construction; it is both the width limit given to the title and this view's own
     * measured width.
     */
    val viewWidth = ScreenDimens.screenWidth

    init {
        titleTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextSize(24f)
            maxLines = 1
            text = context.getString(R.string.room_level_task_title)
            setTextColor(Color.parseColor("#FFE72E"))
            typeface = Typeface.DEFAULT_BOLD
        }
        addView(titleTextView)

        helpIcon = AppCompatImageView(context).apply {
            // The right margin is what the RTL branch of onLayout uses as the icon's left offset.
            layoutParams = ScalableLayoutParams(toRatio(40), toRatio(40)).apply {
                rightMargin = toRatio(5)
            }
            (10 * ratio).toInt().let { p -> setPadding(p, p, p, p) }
            setImageResource(R.drawable.ic_room_level_task_help)
        }

        addView(helpIcon)

        descTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                (336 * ratio).toInt(),
                (100 * ratio).toInt()
            )
            setBackgroundResource(R.drawable.bg_room_level_task_dialog_desc)
            setTextSize(12f)
            maxLines = 4
            setTextColor(0xFFF0FDF0.toInt())
            gravity = Gravity.CENTER
            (16 * ratio).toInt().let { p ->
                setPadding(p, p, p, p)
            }

            text = context.getString(R.string.room_level_task_desc)
        }

        addView(descTextView)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        titleTextView.layout(parentCenterX(titleTextView), 0)
        // Reads titleTextView.bottom, so the title must be laid out first; the description's top
        // is where the title ends.
        descTextView.layout(parentCenterX(descTextView), titleTextView.bottom)

        val helpIconLeft = if (isRtl()) {
            ((helpIcon.layoutParams as? MarginLayoutParams)?.rightMargin
                ?: 0)
        } else {
            (measuredWidth - helpIcon.getMeasuredWidthWithMargin())
        }
        helpIcon.layout(
            helpIconLeft,
            helpIcon.alignCenterY(titleTextView)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The dimensions it sets are replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        titleTextView.measure(
            viewWidth.toAtMostMeasureSpec(),
            viewWidth.toAtMostMeasureSpec()
        )
        helpIcon.autoMeasure()
        descTextView.autoMeasure()
        // The help icon adds no height: a 30-pixel title and a 100-pixel description give a view
        // 130 pixels tall.
        setMeasuredDimension(
            viewWidth,
            titleTextView.measuredHeight + descTextView.measuredHeight
        )
    }
}
