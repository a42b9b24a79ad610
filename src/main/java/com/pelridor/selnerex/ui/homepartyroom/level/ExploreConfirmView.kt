/*
 * Builds a fixed-size confirmation panel for starting an exploration: a background, a title, a row
 * of four fragment icons each overlaid by a count label, cancel and start buttons, and a
 * description line. Each child gets its size and margins at construction, is added in init,
 * measured in onMeasure and then placed by hand in onLayout. onLayout reads margins back from the
 * layout params and positions later rows from the bottom edge of rows already placed. The view
 * sets no image or count text on the icons and labels itself; callers reach them through the two
 * index lookups to fill them.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class ExploreConfirmView(context: Context) : ScalableViewGroup(context) {
    /**
     * Fixed panel size: onMeasure reports exactly these two values whatever the parent offers, and
     * the background is sized to them.
     */
    val viewWidth = toRatio(323)
    val viewHeight = toRatio(481)

    val backgroundView = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(viewWidth, viewHeight)
        setImageResource(R.drawable.bg_room_level_explore_confirm)
    }
    /**
     * Only topMargin is set here; onLayout uses it as the title's y, while the x comes from
     * parentCenterX.
     */
    val titleView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = toRatio(56)
        }
        setTextColor(0xFFFFC11D.toInt())
        textSize = 24f
        text = context.getString(R.string.room_level_explore_confirm_title)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * Icons are 54 wide at left margins 34, 101, 168 and 235, a step of 67, which leaves 13
     * between neighbours; the last ends at 289, leaving 34 to the 323 edge, the same as the first
     * margin.
     */
    val fragment1 =
        AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(54), toRatio(54)).apply {
                leftMargin = toRatio(34)
            }
        }


    /**
     * Same width as its icon so the two can share a center; the text sits at the bottom center of
     * its 13-high box and is held to one line.
     */
    val fragmentCountText1 =
        AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                toRatio(54),
                toRatio(13)
            )
            setTextColor(0xFFFEFAD0.toInt())
            textSize = 10f
            maxLines = 1
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

    val fragment2 = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(54), toRatio(54)).apply {
            leftMargin = toRatio(101)
        }
    }
    val fragmentCountText2 = AppCompatTextView(context).apply {

        layoutParams = ScalableLayoutParams(
            toRatio(54),
            toRatio(13)
        )
        setTextColor(0xFFFEFAD0.toInt())
        textSize = 10f
        maxLines = 1
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }
    val fragment3 = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(54), toRatio(54)).apply {
            leftMargin = toRatio(168)
        }
    }
    val fragmentCountText3 = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            toRatio(54),
            toRatio(13)
        )
        setTextColor(0xFFFEFAD0.toInt())
        textSize = 10f
        maxLines = 1
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }
    val fragment4 = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(54), toRatio(54)).apply {
            leftMargin = toRatio(235)
        }
    }
    val fragmentCountText4 = AppCompatTextView(context).apply {

        layoutParams = ScalableLayoutParams(
            toRatio(54),
            toRatio(13)
        )
        setTextColor(0xFFFEFAD0.toInt())
        textSize = 10f
        maxLines = 1
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    /**
     * This button's topMargin sets the gap below the icons for both buttons, because onLayout
     * reads it and never reads startButton's.
     */
    val cancelButton = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(122), toRatio(44)).apply {
            topMargin = toRatio(19)
            leftMargin = toRatio(22)
        }
        setTextColor(0xFF333333.toInt())
        textSize = 18f
        gravity = Gravity.CENTER
        typeface = Typeface.DEFAULT_BOLD
        setBackgroundResource(R.drawable.ic_room_level_task_explore_cancel)
        text = context.getString(R.string.room_level_explore_confirm_cancel)
    }
    /**
     * On the same row at left margin 170; with width 122 it spans 170 to 292, while the cancel
     * button spans 22 to 144.
     */
    val startButton = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(122), toRatio(44)).apply {
            topMargin = toRatio(19)
            leftMargin = toRatio(170)
        }
        setTextColor(0xFF742B04.toInt())
        textSize = 18f
        gravity = Gravity.CENTER
        typeface = Typeface.DEFAULT_BOLD
        setBackgroundResource(R.drawable.ic_room_level_task_explore_enable)
        text = context.getString(R.string.room_level_explore_confirm_start)
    }
    /**
     * Width is fixed at 280 and measured exactly, so longer text wraps inside that width and each
     * line is centered.
     */
    val descriptionView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(280), ViewGroup.LayoutParams.WRAP_CONTENT)
        setTextColor(0xFFFFF1C7.toInt())
        textSize = 12f
        text = context.getString(R.string.room_level_explore_confirm_desc)
        gravity = Gravity.CENTER
    }

    /**
     * Adding order is drawing order: the background is added first so every later child draws
     * above it, and each count label is added after its icon so it draws over the icon's lower
     * part.
     */
    init {
        addView(backgroundView)
        addView(titleView)
        addView(fragment1)
        addView(fragmentCountText1)
        addView(fragment2)
        addView(fragmentCountText2)
        addView(fragment3)
        addView(fragmentCountText3)
        addView(fragment4)
        addView(fragmentCountText4)
        addView(cancelButton)
        addView(startButton)
        addView(descriptionView)
    }

    /**
     * Indexes are 1-based and only 1, 2 and 3 are matched, so 4 and any other value, such as 0 or
     * 5, return the fourth label instead of failing.
     */
    fun getFragmentCountTextAt(index: Int): AppCompatTextView {
        return when (index) {
            1 -> fragmentCountText1
            2 -> fragmentCountText2
            3 -> fragmentCountText3
            else -> fragmentCountText4
        }
    }

    /**
     * Same 1-based mapping as the label lookup; any out-of-range index falls through to fragment4.
     */
    fun getFragmentIconAt(index: Int): AppCompatImageView {
        return when (index) {
            1 -> fragment1
            2 -> fragment2
            3 -> fragment3
            else -> fragment4
        }
    }

    /**
     * The order of calls matters: later children are positioned from the bottom edge of views laid
     * out earlier in this same pass (title, then icons, then buttons), so moving a call above the
     * one it reads from would use a stale position.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        backgroundView.layout(x = parentCenterX(backgroundView), y = 0)
        titleView.layout(
            x = parentCenterX(titleView),
            y = (titleView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )

        // All four icons share one row 186 below the title's bottom; only their x differs, taken
        // from each icon's leftMargin.
        val fragmentY = titleView.bottom + toRatio(186)
        // rtlAware is passed for the icons and buttons, but not for the title, labels and
        // description, whose x comes from a centering helper instead.
        fragment1.layout(
            x = (fragment1.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = fragmentY,
            rtlAware = isRtl()
        )
        fragment2.layout(
            x = (fragment2.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = fragmentY,
            rtlAware = isRtl()
        )
        fragment3.layout(
            x = (fragment3.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = fragmentY,
            rtlAware = isRtl()
        )
        fragment4.layout(
            x = (fragment4.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = fragmentY,
            rtlAware = isRtl()
        )
        // Each label ends 4 scaled units above its icon's bottom, overlaying the lower part of the
        // icon. The value 4 * ratio is truncated by toInt().
        fragmentCountText1.layout(
            x = fragmentCountText1.alignCenterX(fragment1),
            y = fragment1.bottom - fragmentCountText1.measuredHeight - (4 * ratio).toInt()
        )
        fragmentCountText2.layout(
            x = fragmentCountText2.alignCenterX(fragment2),
            y = fragment2.bottom - fragmentCountText2.measuredHeight - (4 * ratio).toInt()
        )
        fragmentCountText3.layout(
            x = fragmentCountText3.alignCenterX(fragment3),
            y = fragment3.bottom - fragmentCountText3.measuredHeight - (4 * ratio).toInt()
        )
        fragmentCountText4.layout(
            x = fragmentCountText4.alignCenterX(fragment4),
            y = fragment4.bottom - fragmentCountText4.measuredHeight - (4 * ratio).toInt()
        )

        // Both buttons sit on one row under fragment1's bottom; all icons share the same y and
        // height, so any icon would give the same edge.
        val buttonsY =
            fragment1.bottom + ((cancelButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)

        cancelButton.layout(
            x = (cancelButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = buttonsY,
            rtlAware = isRtl()
        )
        startButton.layout(
            x = (startButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            y = buttonsY,
            rtlAware = isRtl()
        )

        // Placed last because it reads startButton.bottom, which is only set by the call just
        // above.
        descriptionView.layout(
            x = parentCenterX(descriptionView),
            y = startButton.bottom + toRatio(16)
        )
    }

    /**
     * Children are measured first; then the size computed by super.onMeasure is replaced with the
     * fixed panel size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        backgroundView.autoMeasure()
        titleView.measure(
            viewWidth.toAtMostMeasureSpec(),
            viewWidth.toAtMostMeasureSpec()
        )
        fragment1.autoMeasure()
        fragment2.autoMeasure()
        fragment3.autoMeasure()
        fragment4.autoMeasure()
        fragmentCountText1.autoMeasure()
        fragmentCountText2.autoMeasure()
        fragmentCountText3.autoMeasure()
        fragmentCountText4.autoMeasure()
        cancelButton.autoMeasure()
        startButton.autoMeasure()
        // Width is exactly the 280 from its layout params rather than wrap-content, which is what
        // makes the text wrap.
        descriptionView.measure(
            descriptionView.layoutParams.width.toExactlyMeasureSpec(),
            viewWidth.toAtMostMeasureSpec()
        )

        setMeasuredDimension(viewWidth, viewHeight)
    }
}
