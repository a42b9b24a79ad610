/*
 * Shows the general settings screen with a centered title, a back arrow and a screenshot setting
 * row, all placed by hand instead of by a layout manager. onMeasure measures each child with
 * autoMeasure and then takes the full size the parent offers. onLayout then places the children by
 * their measured sizes. The title goes below the status bar, the arrow is centered vertically on
 * the title, and the row sits under the title.
 */
package com.pelridor.selnerex.ui.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import rankinglayout.AppConfig

/**
 * 通用设置页
 */
class SettingsGeneralView(
    context: Context
) : ScalableViewGroup(context) {

    /**
     * Read once when the view is built; the title's top is this height plus 9dp, so the title
     * clears the status bar.
     */
    val statusBarHeight = AppConfig.statusBarHeight
    val title = AppCompatTextView(context)
    val backArrow = AppCompatImageView(context)
    val screenshotItem = ScreenshotSettingView(context)

    init {
        title.apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = context.getString(R.string.app_settings_item_general)
            textSize = 18f
            setTextColor(context.getColor(R.color.black))
            this@SettingsGeneralView.addView(this)
        }
        backArrow.apply {
            // A 36dp box with 9dp padding on every side leaves 18dp for the arrow drawable.
            layoutParams = ScalableLayoutParams(getDp(36), getDp(36))
            setPadding(getDp(9), getDp(9), getDp(9), getDp(9))
            setImageResource(R.drawable.uilib_arrow_left)
            this@SettingsGeneralView.addView(this)
        }
        screenshotItem.apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(89))
            this@SettingsGeneralView.addView(this)
        }
    }

    /**
     * The title is laid out first because the arrow's vertical position and the row's top both
     * read the title's laid-out bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 居中标题
        title.layout(parentCenterX(title), statusBarHeight + getDp(9))
        // 后退图标，RTL 时靠右
        backArrow.layout(
            if (isRtl()) measuredWidth - backArrow.measuredWidth else 0,
            backArrow.alignCenterY(title)
        )
        // 截屏设置项
        screenshotItem.layout(0, title.bottom + getDp(21))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        title.autoMeasure()
        backArrow.autoMeasure()
        screenshotItem.autoMeasure()
        // Both spec modes are ignored and the given sizes are used as they are, so this view
        // always fills what the parent offers.
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }

}
