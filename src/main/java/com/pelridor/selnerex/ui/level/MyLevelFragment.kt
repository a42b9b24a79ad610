/*
 * Hosts a two-tab pager: a MagicIndicator title strip over a ViewPager2 that pages between
 * UserLevelFragment and GameLevelFragment. The titles array sets the size of both the navigator
 * adapter and the pager adapter. ViewPager2Helper.bind keeps the strip and the pager in step. A
 * title tap sets the pager item through this fragment's binding, which onCreateView must already
 * have assigned.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.dpToPx
import app.identity.ScaleView
import qj.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import backpress.BackPressHandler

class MyLevelFragment : Fragment(), BackPressHandler {
    lateinit var binding: GameLevelPagerLayout

    /**
     * Removes this fragment with only an exit animation, and returns true to mark the back press
     * handled even when activity is null.
     */
    override fun onBackPressed(): Boolean {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(0, R.anim.anim_right_out)
            ?.remove(this)
            ?.commit()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GameLevelPagerLayout(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Empty listener: the root view takes click events itself
        binding.setOnClickListener(::onNoOpClick)
        return binding
    }

    private fun onNoOpClick(view: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // This order fixes the page order: index 0 is the user-level tab and index 1 the
        // game-level tab, matching the fragments list below.
        val viewTabs = arrayOf(
            getString(R.string.my_level_tab_user_level),
            getString(R.string.my_level_tab_game_level),
        )

        val navigator = CommonNavigator(view.context).apply {
            // In adjust mode the titles share the strip's width instead of scrolling.
            setAdjustMode(true)
            adapter = createTabAdapter(viewTabs)
        }
        binding.magicIndicator.navigator = navigator

        // Both instances are created on each onViewCreated and handed out by createFragment. The
        // blank Fragment for other positions is never requested, because getItemCount is 2.
        val fragments = arrayListOf<Fragment>(
            UserLevelFragment(),
            GameLevelFragment(),
        )

        binding.viewPager.adapter = object : FragmentStateAdapter(this@MyLevelFragment) {
            override fun getItemCount(): Int = viewTabs.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> fragments[0]
                    1 -> fragments[1]
                    else -> Fragment()
                }
            }
        }
        // Runs after both adapters are set, so the indicator follows the pager's scrolling and
        // selection.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun createTabAdapter(titles: Array<String>): MyLevelTabAdapter =
        MyLevelTabAdapter(titles, this)

    /**
     * A nested rather than inner class, so it takes the fragment explicitly in order to reach its
     * pager when a title is clicked.
     */
    class MyLevelTabAdapter(
        private val title: Array<String>,
        private val fragment: MyLevelFragment
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int = title.size

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
            mode = 1
            // The indicator is a short rounded bar, sized in dp through dpToPx: 3 tall, 10 wide,
            // shifted 8 on x, corner radius 3.
            lineHeight = 3.dpToPx().toFloat()
            lineWidth = 10.dpToPx().toFloat()
            xOffset = 8.dpToPx().toFloat()
            roundRadius = 3.dpToPx().toFloat()
            // It accelerates as it leaves a tab and decelerates as it arrives at the next.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            clearAnimation()
            setColors(-0x1)
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ScaleView(context).apply {
                minScale = 1f
                text = title[index]
                textSize = 18f
                normalColor = -0x202e01
                selectedColor = -0x1
                setOnClickListener {
                    // The binding is read at click time, after onCreateView has set it.
                    fragment.binding.viewPager.currentItem = index
                }
            }
    }
}
