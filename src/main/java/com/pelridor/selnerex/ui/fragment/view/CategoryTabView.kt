/*
 * Draws one tab of a pager indicator as a background view with an icon and a one-line title placed
 * on top of it. init creates and adds the three children. onMeasure sizes the title and the icon
 * first and derives the background's exact size from them. onLayout then puts background, icon and
 * title in a row, starting from the right edge in right-to-left layouts. Selection shows only as
 * alpha: 1 when selected, 0.65 otherwise.
 */
package com.pelridor.selnerex.ui.fragment.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CategoryTabView(context: Context) : ScalableViewGroup(context), IPagerTitleView {

    /**
     * Added first in init, so it is drawn beneath the icon and the title.
     */
    private val backgroundView: View
    private val titleView: AppCompatTextView
    private val iconView: AppCompatImageView

    /**
     * Scroll progress is ignored here and in onEnter; only the selection callbacks change how the
     * tab looks.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * onDeselected dims the tab and onSelected restores full opacity; the dim value matches the
     * starting alpha set in init.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        alpha = 0.65f
    }

    override fun onSelected(index: Int, totalCount: Int) {
        alpha = 1f
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    init {
        // Starts at the same dimmed alpha that onDeselected applies, so the tab looks unselected
        // until onSelected runs.
        alpha = 0.65f

        backgroundView = View(context).apply {
            val lp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMarginStart(dpToPx(5))
            lp.setMarginEnd(dpToPx(5))
            layoutParams = lp
            setBackgroundResource(R.drawable.bg_button_game_pager_category_selected)
            this@CategoryTabView.addView(this)
        }

        titleView = AppCompatTextView(context).apply {
            // Fixed 25 dp height: onMeasure measures the title at exactly this height, and the
            // background copies the title's height.
            val lp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(25))
            lp.setMarginStart(dpToPx(5))
            lp.setMarginEnd(dpToPx(5))
            layoutParams = lp
            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(context.getColor(R.color.white))
            textSize = 12f
            this@CategoryTabView.addView(this)
        }


        iconView = AppCompatImageView(context).apply {
            val lp = ScalableLayoutParams(dpToPx(18), dpToPx(18))
            lp.setMarginStart(dpToPx(5))
            layoutParams = lp
            this@CategoryTabView.addView(this)
        }
    }

    /**
     * These getters expose the children so callers can restyle them after construction.
     */
    fun getBackgroundView(): View = backgroundView

    fun getIcon(): AppCompatImageView = iconView

    fun getTitle(): AppCompatTextView = titleView

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isRtl()) {
            backgroundView.layout(
                (backgroundView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                parentCenterY(backgroundView),
            )

            // In right-to-left layouts the icon's right edge sits its start margin inside the
            // background's right edge, and the title ends its own start margin to the left of the
            // icon.
            iconView.layout(
                backgroundView.right - iconView.measuredWidth - ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0),
                parentCenterY(iconView),
            )

            titleView.layout(
                iconView.left - titleView.measuredWidth - ((titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0),
                parentCenterY(titleView),
            )
        } else {
            backgroundView.layout(
                (backgroundView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
                parentCenterY(backgroundView),
            )

            // Left to right, with 5 dp as 10 px: the background starts at 10 and the icon at 20, a
            // 36 px icon ends at 56, and the title starts at 56 + 10 = 66.
            iconView.layout(
                backgroundView.left + ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0),
                parentCenterY(iconView),
            )

            titleView.layout(
                iconView.right + ((titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0),
                parentCenterY(titleView),
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The title and icon are measured first because the background's exact size comes from
        // their widths with margins and from the title's height.
        // In a scrolling strip the width is unspecified: the title takes its whole line.
        titleView.measure(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) widthMeasureSpec
            else (MeasureSpec.getSize(widthMeasureSpec)).toAtMostMeasureSpec(),
            titleView.layoutParams.height.toExactlyMeasureSpec()
        )

        iconView.autoMeasure()

        // The width is the sum of what getMeasuredWidthWithMargin reports for the icon and the
        // title, so a longer title widens the background.
        backgroundView.measure(
            (iconView.getMeasuredWidthWithMargin() + titleView.getMeasuredWidthWithMargin()).toExactlyMeasureSpec(),
            titleView.measuredHeight.toExactlyMeasureSpec(),
        )

        // The width follows the background plus its own margins; the height is taken from the
        // height spec's size whatever its mode.
        setMeasuredDimension(
            backgroundView.getMeasuredWidthWithMargin(),
            MeasureSpec.getSize(heightMeasureSpec),
        )
    }

    fun setIcon(@DrawableRes iconId: Int) {
        iconView.setImageResource(iconId)
    }

    /**
     * It takes a SpannableStringBuilder, so any styling spans in the title are kept.
     */
    fun setTitle(title: SpannableStringBuilder) {
        titleView.text = title
    }
}
