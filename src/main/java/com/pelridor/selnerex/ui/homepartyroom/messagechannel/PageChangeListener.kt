/*
 * Relays every ViewPager callback from the given MessageChannelView to its indicator. On selection
 * it also tells messageInputView whether the third page, index 2, is now shown.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val channelView: MessageChannelView) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        channelView.indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        channelView.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        channelView.indicator.onPageSelected(position)
        channelView.messageInputView.setThirdPageSelected(position == 2)
    }
}
