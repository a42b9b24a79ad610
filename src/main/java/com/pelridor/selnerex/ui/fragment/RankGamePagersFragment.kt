/*
 * Shows one game's earnings ranking as a three-page pager with daily, weekly and monthly text tabs
 * above it, and a rule dialog behind the close image. The "type" argument picks the game:
 * setupPager copies it into the field, initPages builds the three pages from it, and the list then
 * goes to the adapter. The same fragments list backs the adapter and the tab updates, so entry n
 * must stay the page at pager position n. Tab highlighting is done by the page that is shown,
 * through its updateTabs with the 1-based page number.
 */
package com.pelridor.selnerex.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import activitybanner.RankingPagerAdapter
import app.databinding.FindRootGameBinding
import app.room.utils.showDialogWithResources
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment

class RankGamePagersFragment : BaseFragment() {

    /**
     * Set in onCreateContentView and cleared in onDestroy; binding throws outside that span, so
     * every click and page callback here assumes the view exists.
     */
    private var _binding: FindRootGameBinding? = null
    private val binding: FindRootGameBinding get() = _binding!!
    private var pagerAdapter: RankingPagerAdapter? = null
    private var type: Int = 1
    /**
     * Typed as RankingListRoomFragment so updateTabs can be called on any page, though initPages
     * fills it with RankingListGameFragment instances.
     */
    private var fragments: MutableList<RankingListRoomFragment> = mutableListOf()

    companion object {
        fun newInstance(type: Int, position: Int): RankGamePagersFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("index", position)
            val fragment = RankGamePagersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FindRootGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.viewPager.offscreenPageLimit = 1 // 默认是1
        binding.closeImage.setOnClickListener {
            // Without a dialog manager the tap does nothing.
            getDialogManager()?.let {
                it.showDialogWithResources(R.string.s_1770_rule, R.string.s_1800__game_ranking_only_shows_the_total_of_earning_coins)
            }
        }
        binding.tvDaily.setOnClickListener(this)
        binding.tvWeekly.setOnClickListener(this)
        binding.tvMonthly.setOnClickListener(this)
    }

    override fun initiate() = setupPager()

    private fun setupPager() {
        if (arguments != null) {
            // Must run before initPages, which builds every page from type. A missing "type" key
            // reads as 0.
            type = arguments?.getInt("type") ?: 8
        }
        initPages()
        pagerAdapter = RankingPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        // 更新当前子Fragment的标签显示状态
        val currentFragment = fragments[0]
        // onPageSelected does not report the first page shown, so the daily tab is highlighted
        // here.
        currentFragment.updateTabs("1", binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
    }

    override fun initListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Maps positions 0, 1, 2 to labels "1", "2", "3"; a swipe to the middle page calls
            // updateTabs("2").
            override fun onPageSelected(position: Int) {
                // 更新当前子Fragment的标签显示状态
                fragments[position].updateTabs("${position + 1}", binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
            }
        })
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tv_daily -> {
                // When the page changes, setting currentItem also fires onPageSelected, which
                // updates the tabs; the direct call below also covers a tap on the page already
                // shown.
                binding.viewPager.currentItem = 0
                (pagerAdapter?.getItem(binding.viewPager.currentItem) as RankingListRoomFragment)
                    .updateTabs("1", binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
            }
            R.id.tv_weekly -> {
                binding.viewPager.currentItem = 1
                (pagerAdapter?.getItem(binding.viewPager.currentItem) as RankingListRoomFragment)
                    .updateTabs("2", binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
            }

            R.id.tv_monthly -> {
                binding.viewPager.currentItem = 2
                (pagerAdapter?.getItem(binding.viewPager.currentItem) as RankingListRoomFragment)
                    .updateTabs("3", binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
            }
        }
    }

    private fun initPages() {
        // Cleared first so a second setupPager call does not grow the list past three pages.
        fragments.clear()
        // 类型1 日榜 2 周榜 3 月榜
        fragments.add(RankingListGameFragment.newInstance(type, 1))
        fragments.add(RankingListGameFragment.newInstance(type, 2))
        fragments.add(RankingListGameFragment.newInstance(type, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
