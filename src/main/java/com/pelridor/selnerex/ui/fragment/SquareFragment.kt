/*
 * Shows two swipeable pages, explore and recommend, under a tab strip whose text colours follow
 * the current skin. initView looks up the indicator and the pager, then pushes the content below
 * the status bar. initData builds the pages and tabs and binds the pager to the indicator; it
 * dereferences those views with !!, so initView must run first. A tapped tab moves the pager
 * through onTabSelected, while the binding keeps the indicator in step with swipes. Theme events
 * from UserService rebuild the tabs, and that subscription is added to mCompositeDisposable.
 */
package com.pelridor.selnerex.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.explore.ExploreFragment
import com.pelridor.selnerex.ui.explore.RecommendFragment
import com.pelridor.selnerex.ui.reusable.skin.SkinSubscriber
import com.pelridor.selnerex.ui.reusable.skin.SkinUIModel
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.utils.StatusBarUtil
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import io.reactivex.rxkotlin.addTo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper as ViewPager2Helper
import app.theme.SkinPreloadModel
import activitybanner.TabNavigatorAdapter

class SquareFragment : BaseFragment(), TabNavigatorAdapter.OnTabSelectListener {
    companion object

    private var indicator: MagicIndicator? = null
    private var viewPager: ViewPager2? = null
    private var tabAdapter: TabNavigatorAdapter? = null

    override fun initView() {
        indicator = mRootView.findViewById(R.id.square_indicator)
        viewPager = mRootView.findViewById(R.id.square_viewpager)
        val mainContainer = mRootView.findViewById<View>(R.id.main_root_container)
        // The cast assumes the container's parent is a FrameLayout; any other parent throws
        // ClassCastException.
        val layoutParams = mainContainer.layoutParams as FrameLayout.LayoutParams
        // This replaces any top margin set in XML. For example, a status bar 72px tall gives a
        // 72px margin.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(mContext)
        mainContainer.layoutParams = layoutParams
    }

    override fun getLayoutId() = R.layout.fragment_square

    override fun onTabSelected(position: Int) {
        // The position is the tab index, which matches the page index because tabs and pages are
        // built in the same order.
        viewPager!!.setCurrentItem(position)
    }

    override fun initData() {
        val fragments = ArrayList<Fragment>(3).apply {
            add(ExploreFragment.newInstance())
            add(RecommendFragment())
        }

        initTabs()

        // Using childFragmentManager and this fragment's lifecycle makes the pages children of
        // SquareFragment.
        viewPager!!.adapter = SquareFragmentAdapter(fragments, childFragmentManager, lifecycle)
        // A limit of 3 is more than the two pages, so both pages stay alive once created.
        viewPager!!.offscreenPageLimit = 3
        ViewPager2Helper.bind(indicator!!, viewPager!!)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The filter keeps only THEME events that carry a SkinPreloadModel, so the cast in map cannot
     * fail. An error is logged, and because it ends the stream, later theme changes are no longer
     * applied.
     */
    private fun initSkinTabs() {
        val tabInfoList = arrayListOf(
            TabInfo(1, getString(R.string.main_find)),
            TabInfo(2, getString(R.string.recommend))
        )
        // The first build uses the saved skin, which may be null since setupTabs accepts a
        // nullable model.
        setupTabs(tabInfoList, SkinSubscriber.loadSavedSkin())

        // Rebuild the tabs whenever the theme changes
        UserService.shared.updateEventRelay
            .subscribeOn(getMainThreadScheduler())
            .observeOn(getMainThreadScheduler())
            .filter { it.first == UserService.UpdateEvent.THEME && it.second is SkinPreloadModel }
            .map { it.second as SkinPreloadModel }
            .subscribe(
                { updateModel ->
                    setupTabs(tabInfoList, updateModel)
                },
                { throwable ->
                    LogUtil.e("SquareFragment", throwable.localizedMessage)
                }
            )
            .addTo(mCompositeDisposable)
    }

    private fun initTabs() {
        initSkinTabs()
    }

    /**
     * Each call creates a new adapter and navigator and replaces the ones from the previous call.
     */
    private fun setupTabs(tabInfoList: List<TabInfo>, model: SkinPreloadModel?) {
        val skinModel = SkinUIModel.FACTORY.fromPreloadModel(model)
        tabAdapter = TabNavigatorAdapter(mContext, tabInfoList, 0)
        tabAdapter!!.setNormalColor(skinModel.magicIndicatorUnSelectedTextColor)
        tabAdapter!!.setSelectedColor(skinModel.magicIndicatorSelectedTextColor)
        // The indicator line is transparent, so only the text colour marks the selected tab.
        tabAdapter!!.setIndicatorColor(ResourcesCompat.getColor(resources, R.color.transparent, null))
        tabAdapter!!.setOnTabClickListener(this)
        tabAdapter!!.setIndicatorType(1)
        CommonNavigator(context).apply {
            isAdjustMode = true
            adapter = tabAdapter
            indicator!!.navigator = this
            // Dividers are drawn only between titles, never before the first or after the last.
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }

}
