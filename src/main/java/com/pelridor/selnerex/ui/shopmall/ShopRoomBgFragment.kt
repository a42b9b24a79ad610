/*
 * The room-background page of the shop shows a four-tab indicator above a pager holding one sort
 * page per category. readArguments takes the user id from the "key" argument, and initViews finds
 * the indicator and pager. initiate builds the tabs and pages, so it needs both earlier steps: it
 * dereferences the views with !! and passes userId to every child. A tab click logs a statistics
 * event and moves the pager, and ViewPagerHelper ties the indicator to the pager.
 */
package com.pelridor.selnerex.ui.shopmall

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import activitybanner.TabNavigatorAdapter
import pager.ChannelPagerAdapter
import androidx.core.content.res.ResourcesCompat as ColorUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import shop.ShopView

@CreatePresenter(ShopPresenter::class)
class ShopRoomBgFragment : BaseMvpFragment<ShopView, ShopPresenter>(), ShopView, TabNavigatorAdapter.OnTabSelectListener {
    override fun initViews() {
        indicator = mView.findViewById(R.id.car_indicator)
        viewPager = mView.findViewById(R.id.car_viewpager)
        // With four pages, a limit of 4 keeps every sort page alive once it has been created.
        viewPager?.offscreenPageLimit = 4
    }

    override fun getLayoutId() = R.layout.fragment_shop_car

    private var userId = 0L

    override fun readArguments(bundle: Bundle?) {
        if (bundle == null) return
        // A missing key yields 0, and a missing bundle also leaves userId at 0.
        userId = bundle.getLong("key", 0L)
    }

    override fun onTabSelected(i: Int) {

        // Maps the tab index to an event name. Index 3, and any higher index, logs the level
        // event.
        StatisticManager.get().onEvent(when(i) {
            0 -> "click_shop_room_bg_news"
            1 -> "click_shop_room_bg_active"
            2 -> "click_shop_room_bg_vip"
            else -> "click_shop_room_bg_level"
        })

        // Moves the pager to the clicked tab; swipes reach the indicator through the
        // ViewPagerHelper binding instead.
        viewPager!!.currentItem = i
    }

    private var indicator: MagicIndicator? = null
    private var viewPager: RtlViewPager? = null


    // The shop pages close together with the shop screen.
    override fun finish() {
        activity?.finish()
    }

    override fun initiate() {

        // Each child's second argument in the list below equals the TabInfo id at the same
        // position, from 1 (newest) to 4 (grade).
        val mPageTopItems = ArrayList<TabInfo>(4)
        mPageTopItems.add(TabInfo(1, getString(R.string.newest)))
        mPageTopItems.add(TabInfo(2, getString(R.string.find_activity)))
        mPageTopItems.add(TabInfo(3, getString(R.string.room_noble_gift)))
        mPageTopItems.add(TabInfo(4, getString(R.string.shop_title_grade)))

        val mCurrentFragmentList = ArrayList<Fragment>(4)
        mCurrentFragmentList.add(ShopRoomBgSortFragment.createWithArgs(userId, 1))
        mCurrentFragmentList.add(ShopRoomBgSortFragment.createWithArgs(userId, 2))
        mCurrentFragmentList.add(ShopRoomBgSortFragment.createWithArgs(userId, 3))
        mCurrentFragmentList.add(ShopRoomBgSortFragment.createWithArgs(userId, 4))

        val adapter = TabNavigatorAdapter(mContext, mPageTopItems, 0)
        adapter.normalColor = ColorUtils.getColor(resources, R.color.color_999999, null)
        adapter.selectedColor = ColorUtils.getColor(resources, R.color.color_272727, null)
        adapter.indicatorColor = R.color.home_page_title_bar_background
        adapter.setOnTabClickListener(this)
        adapter.setTextSize(15)
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = adapter
        // Adjust mode makes the four tabs share the navigator's width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setFull(true)
        indicator!!.navigator = commonNavigator
        commonNavigator.titleContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        // childFragmentManager scopes the sort pages to this fragment rather than to the
        // activity's pager.
        val mChannelPagerAdapter = ChannelPagerAdapter(childFragmentManager, mCurrentFragmentList)
        viewPager!!.adapter = mChannelPagerAdapter
        ViewPagerHelper.bind(indicator!!, viewPager!!)
    }


    companion object Factory {
        /**
         * Stores the uid under "key", the same key readArguments reads back.
         */
        fun newInstance(userId: Long) = ShopRoomBgFragment().apply {
            arguments = Bundle().apply {
                putLong("key", userId)
            }
        }
    }
}
