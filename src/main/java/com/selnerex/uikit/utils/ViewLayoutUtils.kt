/*
 * Sizes a view to a fixed width-to-height ratio of 0.562 inside its FrameLayout parent. It fills
 * the full width when the screen is wide enough, and otherwise centers a wider view by using a
 * negative margin.
 */
package com.selnerex.uikit.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object ViewLayoutUtils {
    private const val RATIO = 0.562f
    private const val RIGHT_ADJUST = 10

    @JvmStatic
    fun setRatioLayout(view: View?, availableHeight: Int) {
        if (view == null) {
            return
        }
        // The height used is the argument plus the screen height plus 10dp converted to pixels.
        var availableHeight = availableHeight
        val availableWidth = Dimens.screenWidth
        availableHeight += Dimens.screenHeight + Dimens.dpToPx(RIGHT_ADJUST)
        val orientationPortrait: Boolean
        val params: ViewGroup.LayoutParams?
        val layoutParams: FrameLayout.LayoutParams
        val width: Int
        // Width 1080 and height 1920 give 0.5625. This is above 0.562, so the width-oriented
        // branch is taken.
        orientationPortrait = availableWidth.toFloat() / availableHeight > RATIO
        var height: Int
        var leftMargin: Int
        if (!orientationPortrait) { //Height oriented
            // Width 1080 and height 2400 give a width of 1349 after rounding, and a margin of
            // (1349 - 1080) / 2 = 134.
            width = (availableHeight * RATIO + 0.5f).toInt()
            leftMargin = (width - Dimens.screenWidth) / 2
            height = availableHeight
        } else { //Width oriented
            // For width 1080, this gives 1080 / 0.562 + 0.5, which truncates to 1922.
            height = (availableWidth / RATIO + 0.5f).toInt()
            width = Dimens.screenWidth
            leftMargin = 0
        }
        params = view!!.getLayoutParams()
        // Throws ClassCastException if the parent does not supply FrameLayout.LayoutParams.
        layoutParams = params as FrameLayout.LayoutParams
        if (!orientationPortrait) {
            // shift the wider view so its overflow is split evenly on both sides; mirrored for RTL
            if (LocaleUtils.isRtl) {
                layoutParams.setMargins(0, 0, -leftMargin, 0)
            } else {
                layoutParams.setMargins(-leftMargin, 0, 0, 0)
            }
            layoutParams.width = width
            layoutParams.height = height
        } else {
            layoutParams.height = height
            layoutParams.width = width
        }
        view!!.setLayoutParams(layoutParams)
    }
}
