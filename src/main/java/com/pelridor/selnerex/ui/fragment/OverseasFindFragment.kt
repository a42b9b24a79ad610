package com.pelridor.selnerex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import activitybanner.BaseFragmentPagerAdapter
import activitybanner.TabNavigatorAdapter
import app.databinding.OverseasFindFragmentBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.xchat_core.home.TabInfo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The ranking screen: a tool bar over one RankRootFragment page a ranking type. The page at
 * POSITION opens first; GAME_POSITION picks the first game of the game ranking.
 */
class OverseasFindFragment : BaseFragment() {

    private var _binding: OverseasFindFragmentBinding? = null
    private val binding: OverseasFindFragmentBinding get() = _binding!!
    private var position = 0
    private var gamePosition = 0

    /** RankRootFragment types by page: room, guild, recharge, wealth, charm, game. */
    private val types = listOf(1, 4, 11, 2, 3, 5)
    private val titles = listOf(R.string.rank_list_room, R.string.rank_list_guild, R.string.rank_list_recharge,
        R.string.rank_list_wealth, R.string.charm_list, R.string.rank_list_game)

    companion object {
        fun newInstance(position: Int, gamePosition: Int): OverseasFindFragment {
            val args = Bundle()
            args.putInt("POSITION", position)
            args.putInt("GAME_POSITION", gamePosition)
            val fragment = OverseasFindFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        if (args != null) {
            position = args.getInt("POSITION")
            gamePosition = args.getInt("GAME_POSITION")
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OverseasFindFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.toolbar.setOnBackBtnListener { activity?.finish() }
        val fragments: MutableList<BaseFragment> = types.map { RankRootFragment.newInstance(it, if (it == 5) gamePosition else 0) as BaseFragment }.toMutableList()
        binding.viewPager.adapter = BaseFragmentPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.offscreenPageLimit = 1
        val tabs = ArrayList(titles.map { TabInfo(0, getString(it)) })
        val adapter = TabNavigatorAdapter(context, tabs, 0)
        adapter.setOnTabClickListener { binding.viewPager.currentItem = it }
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = false
        navigator.adapter = adapter
        binding.indicator.setNavigator(navigator)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                binding.indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = binding.indicator.dispatchPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = binding.indicator.dispatchPageScrollState(state)
        })
        binding.viewPager.currentItem = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
