package com.pelridor.selnerex.ui.widget.magicindicator

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/** Passes a pager's scroll events on to a [MagicIndicator]. */
object ViewPagerHelper {

    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.dispatchPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.dispatchPageScrollState(state)
            }
        })
    }

    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.dispatchPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.dispatchPageScrollState(state)
            }
        })
    }
}
