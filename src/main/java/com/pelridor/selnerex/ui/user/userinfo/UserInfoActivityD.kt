/*
 * Supplies a MagicIndicator navigator with one scaling title per entry of titles and a rounded
 * line indicator in colorAccent. Clicking title i sets the activity's pager to page i, so titles
 * must follow the pager's page order. getCount, which is titles.size, bounds the indexes passed to
 * getTitleView.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import qi.ScaleTransitionPagerTitleView

class UserInfoActivityD(
    private val titles: Array<String>,
    private val activity: UserInfoActivity
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {

        val createLineIndicator = LinePagerIndicator(context)
        createLineIndicator.mode = 1
        // Height, width, offset and radius are given in dp and converted to pixels by dpToPx,
        // because the indicator takes pixel floats.
        createLineIndicator.lineHeight = 3.dpToPx().toFloat()
        createLineIndicator.lineWidth = 10.dpToPx().toFloat()
        createLineIndicator.xOffset = 16.dpToPx().toFloat()
        createLineIndicator.roundRadius = 3.dpToPx().toFloat()
        // The line's start edge accelerates and its end edge decelerates, so the line stretches
        // and then catches up as the page changes.
        createLineIndicator.startInterpolator = AccelerateInterpolator()
        createLineIndicator.endInterpolator = DecelerateInterpolator(2.0f)
        createLineIndicator.clearAnimation()
        createLineIndicator.setColors(DrawableUtils.getColor(context.resources, R.color.colorAccent))
        return createLineIndicator
    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView {

        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.minScale = 1.0F
        // Indexes titles directly, so i must be below getCount(), which is titles.size.
        simplePagerTitleView.text = titles[i]
        simplePagerTitleView.textSize = 20F
        // Unselected titles use the grey color and the selected one the dark color.
        simplePagerTitleView.normalColor =
            DrawableUtils.getColor(context.resources, R.color.color_FF999999)
        simplePagerTitleView.selectedColor =
            DrawableUtils.getColor(context.resources, R.color.color_ff212121)

        // The lambda captures i, so each title selects its own page.
        simplePagerTitleView.setOnClickListener { view -> onTabClick(i, view) }

        return simplePagerTitleView
    }

    private fun onTabClick(i: Int, view: View) {

        // Reads activity.binding, so the activity's binding has to be set up before any tab is
        // clicked.
        activity.binding.pagerView.currentItem = i
    }
}
