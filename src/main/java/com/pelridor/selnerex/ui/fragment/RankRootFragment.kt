/*
 * Hosts one ranking category chosen by the "type" argument: types 1–4 and 11 get three period
 * pages switched by daily, weekly and monthly text tabs, and type 5 gets one game ranking page per
 * gameTypes entry, switched by a scrolling icon tab strip. readArguments fills type and
 * gamePosition, and initView branches on type, so it must run after them. initiate builds the
 * pages and adapter, and initListener keeps the tabs in step with swipes. The adapter and the page
 * listener share the fragments list, so its index must match the pager position.
 */
package com.pelridor.selnerex.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import activitybanner.BaseFragmentPagerAdapter
import activitybanner.TabNavigatorAdapter
import app.databinding.FindRootBinding
import rankinglayout.AppConfig
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.fragment.view.CategoryTabView
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.home.TabInfo

class RankRootFragment : BaseFragment() {

    private var _binding: FindRootBinding? = null
    private val binding: FindRootBinding get() = _binding!!
    private var pagerAdapter: BaseFragmentPagerAdapter? = null
    private var type: Int = 1
    private var fragments: MutableList<BaseFragment> = mutableListOf()
    /**
     * The page type 5 opens on; ViewPager clamps it, so 7 with five game pages shows page 4. It is
     * also passed as "index" to every game page.
     */
    private var gamePosition: Int = 0
    /**
     * Game ids for type 5 in tab order: position i in this list, in the tab list built in initView
     * and in the pager must all name the same game.
     */
    private val gameTypes = listOf(8, 12, 13, 14, 15)

    companion object {
        fun newInstance(type: Int, position: Int = 0): RankRootFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("GAME_POSITION", position)
            val fragment = RankRootFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FindRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Type 5 swaps the period container for the game tab strip and pushes both the strip and
        // the pager below the top bar.
        if (type == 5) {
            binding.containerLayout.visibility = View.GONE
            binding.tabIndicator.visibility = View.VISIBLE
            // Margins are in pixels: with 3 px per dp and a 75 px status bar, 144 + 75 + 24 gives
            // the strip a 243 px top margin.
            binding.tabIndicator.layoutParams = (binding.tabIndicator.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // 需要padding顶部导航栏+顶部安全区域距离+8
                topMargin = dpToPx(48) + AppConfig.statusBarHeight + dpToPx(8)
            }
            // The pager sits a further 44 dp below the bar, which leaves room for the strip; in
            // the same example 144 + 75 + 132 = 351 px.
            binding.viewPager.layoutParams = (binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // 需要padding顶部导航栏+顶部安全区域距离+28+16
                topMargin = dpToPx(48) + AppConfig.statusBarHeight + dpToPx(28) + dpToPx(16)
            }
            // Order must match gameTypes, because a tab's index is used directly as the pager
            // position.
            val list = ArrayList<TabInfo>()
            list.add(TabInfo(R.drawable.ic_room_menu_more_digital_turntable, getString(R.string.s_1970_roulette)))
            list.add(TabInfo(R.drawable.ic_game_fortune, getString(R.string.s_1970_fortune_gems)))
            list.add(TabInfo(R.drawable.ic_game_yummy, getString(R.string.s_1970_game_yummy)))
            list.add(TabInfo(R.drawable.ic_game_treasure_of_egypt, getString(R.string.s_1970_game_treasure_of_egypt)))
            list.add(TabInfo(R.drawable.ic_game_olympians, getString(R.string.s_1970_game_olympians)))
            val adapter = TabAdapter(list, this, context)
            // The indicator is drawn in a transparent color, so it is not visible.
            adapter.indicatorColor = mContext.getColor(R.color.transparent)
            val navigator = CommonNavigator(context)
            navigator.isEnablePivotScroll = true
            navigator.isFollowTouch = false
            // Five game names don't fit the screen's width at their size: the strip scrolls instead of cutting them.
            navigator.isAdjustMode = false
            navigator.adapter = adapter
            binding.tabIndicator.setNavigator(navigator)
        } else {
            binding.containerLayout.visibility = View.VISIBLE
            binding.tabIndicator.visibility = View.GONE
            // 需要padding顶部导航栏+顶部安全区域距离+16
            binding.containerLayout.layoutParams = (binding.containerLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // In the same pixel example this is 144 + 75 + 48 = 267 px.
                topMargin = dpToPx(48) + AppConfig.statusBarHeight + dpToPx(16)
            }
            // The pager starts 40 dp lower than the container; in the same example 144 + 75 + 168
            // = 387 px.
            binding.viewPager.layoutParams = (binding.viewPager.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // 需要padding顶部导航栏+顶部安全区域距离+16+32+8
                topMargin = dpToPx(48) + AppConfig.statusBarHeight + dpToPx(16) + dpToPx(32) + dpToPx(8)
            }
        }
        binding.tvDaily.setOnClickListener(this)
        binding.tvWeekly.setOnClickListener(this)
        binding.tvMonthly.setOnClickListener(this)
        // All three period pages stay alive once created; with five game pages, the one farthest
        // from the current page can still be released.
        binding.viewPager.offscreenPageLimit = 3
        // Types without a branch keep the header image from the layout.
        when (type) {
            1 -> {
                binding.searchIcon.setImageResource(R.drawable.bg_rank_list_room)
            }
            2 -> {
                binding.searchIcon.setImageResource(R.drawable.bg_rank_list_wealth)
            }
            3 -> {
                binding.searchIcon.setImageResource(R.drawable.bg_rank_list_charm)
            }
            4 -> {
                binding.searchIcon.setImageResource(R.drawable.bg_rank_list_guild)
            }
            5 -> {
                binding.searchIcon.setImageResource(R.drawable.bg_rank_list_game)
            }
            11 -> {
                binding.searchIcon.setImageResource(R.drawable.bg_rank_list_recharge)
            }
        }
    }

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        if (args != null) {
            // getInt gives 0 for a missing key, and 0 matches no branch in initView or initPages.
            type = args.getInt("type")
            gamePosition = args.getInt("GAME_POSITION")
        }
    }

    override fun initiate() = setupPager()

    private fun setupPager() {
        initPages()
        pagerAdapter = BaseFragmentPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        // initPages must fill fragments first. For any type it does not handle, fragments stays
        // empty and the index 0 read throws.
        if (fragments[0] is RankingListRoomFragment) {
            // 更新当前子Fragment的标签显示状态
            val currentFragment = fragments[0] as RankingListRoomFragment
            // Runs when the first page is a RankingListRoomFragment, RankingListCharmFragment
            // included; onPageSelected does not report page 0 on setup, so the first tab is set
            // here.
            currentFragment.updateTabs("1", binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
        } else if (fragments[0] is RankGamePagersFragment) {
            // For type 5 the opening page comes from gamePosition instead of 0.
            binding.viewPager.currentItem = gamePosition
        }
    }

    override fun initListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Period pages highlight their tab by 1-based number; game pages move the icon
                // strip instead, and in this class the strip is updated by no other path.
                if (fragments[position] is RankingListRoomFragment) {
                    val currentFragment = fragments[position] as RankingListRoomFragment
                    // 更新当前子Fragment的标签显示状态
                    currentFragment.updateTabs("${position + 1}", binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
                } else if (fragments[position] is RankGamePagersFragment) {
                    binding.tabIndicator.dispatchPageSelected(position)
                }
            }
        })
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        super.onClick(view)
        // Only the pager moves here, and the resulting onPageSelected updates the tabs, so tapping
        // the tab already shown changes nothing.
        when (view.id) {
            R.id.tv_daily -> {
                binding.viewPager.currentItem = 0
            }
            R.id.tv_weekly -> {
                binding.viewPager.currentItem = 1
            }

            R.id.tv_monthly -> {
                binding.viewPager.currentItem = 2
            }
        }
    }

    private fun initPages() {
        fragments.clear()
        // 类型 1.房间礼物 2 财富 3 魅力 4 公会
        when (type) {
            1 -> {
                fragments.add(RankingListRoomFragment.newInstance(1))
                fragments.add(RankingListRoomFragment.newInstance(2))
                fragments.add(RankingListRoomFragment.newInstance(3))
            }
            2 -> {
                fragments.add(RankingListWealthFragment.newInstance(1))
                fragments.add(RankingListWealthFragment.newInstance(2))
                fragments.add(RankingListWealthFragment.newInstance(3))
            }
            3 -> {
                fragments.add(RankingListCharmFragment.newInstance(1))
                fragments.add(RankingListCharmFragment.newInstance(2))
                fragments.add(RankingListCharmFragment.newInstance(3))
            }
            4 -> {
                fragments.add(RankingListGuildFragment.newInstance(1))
                fragments.add(RankingListGuildFragment.newInstance(2))
                fragments.add(RankingListGuildFragment.newInstance(3))
            }
            // One page per game id in gameTypes order; each gets the same gamePosition as its
            // "index".
            5 -> {
                // 类型8 轮盘 12 福神宝石 13 Yummy 14埃及宝藏 15奥林匹斯
                gameTypes.forEachIndexed { _, gameType ->
                    fragments.add(RankGamePagersFragment.newInstance(gameType, gamePosition))
                }
            }
            11 -> {
                fragments.add(RankingListRechargeFragment.newInstance(1))
                fragments.add(RankingListRechargeFragment.newInstance(2))
                fragments.add(RankingListRechargeFragment.newInstance(3))
            }
        }
    }

    /**
     * The binding lives only as long as the view, and reading binding after this point throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Builds one CategoryTabView per TabInfo; tapping a tab selects the pager page with the same
     * index.
     */
    inner class TabAdapter(val list: ArrayList<TabInfo>, val fragment: RankRootFragment, context: Context?) : TabNavigatorAdapter(context, list, 0) {

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val tab = CategoryTabView(context)
            tab.setTitle(list[index].spannableStringBuilder)
            tab.setIcon(list[index].id)
            tab.setOnClickListener { onTabClick(fragment, index, it) }
            return tab
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            return super.getIndicator(context)
        }

        private fun onTabClick(fragment: RankRootFragment, index: Int, view: View?) {
            // Selecting the page fires onPageSelected, which passes the index on to the strip.
            fragment.binding.viewPager.currentItem = index
        }
    }
}
