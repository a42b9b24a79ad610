package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import activitybanner.BaseFragmentPagerAdapter
import activitybanner.TabNavigatorAdapter
import app.databinding.OverseasFindFragmentBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.widget.magicindicator.ViewPagerHelper
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.home.TabInfo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The rank lists of RankActivity: one RankRootFragment page per rank kind under a tab strip, in
 * the tab order room, game, recharge, wealth, charm. It opens at the given tab, and the game tab
 * at the given game page.
 */
class OverseasFindFragment : BaseFragment() {

    companion object {
        /** The RankRootFragment type of each tab, in tab order. */
        private val rankTypes = intArrayOf(1, 5, 11, 2, 3)
        private val tabTitles = intArrayOf(
            R.string.s_1970_room, R.string.rank_list_game, R.string.rank_list_recharge,
            R.string.s_1970_wealth, R.string.s_1970_charm
        )

        fun newInstance(position: Int, gamePosition: Int): OverseasFindFragment {
            val args = Bundle()
            args.putInt("POSITION", position)
            args.putInt("GAME_POSITION", gamePosition)
            val fragment = OverseasFindFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: OverseasFindFragmentBinding? = null
    private val binding: OverseasFindFragmentBinding get() = _binding!!
    private var position = 0
    private var gamePosition = 0

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        position = args?.getInt("POSITION") ?: 0
        gamePosition = args?.getInt("GAME_POSITION") ?: 0
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OverseasFindFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val fragments = rankTypes.map { RankRootFragment.newInstance(it, if (it == 5) gamePosition else 0) as BaseFragment }
        binding.viewPager.adapter = BaseFragmentPagerAdapter(childFragmentManager, fragments)
        val tabs = rankTypes.indices.map { TabInfo(rankTypes[it], getString(tabTitles[it])) }
        val tabAdapter = TabNavigatorAdapter(mContext, tabs, dpToPx(4))
        tabAdapter.setOnTabClickListener { binding.viewPager.currentItem = it }
        val navigator = CommonNavigator(mContext)
        // Five kinds don't fit the screen's width at their size: the strip scrolls instead of cutting them.
        navigator.isAdjustMode = false
        navigator.adapter = tabAdapter
        binding.indicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
        binding.viewPager.currentItem = position.coerceIn(0, rankTypes.size - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
