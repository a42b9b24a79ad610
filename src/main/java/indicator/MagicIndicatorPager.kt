package indicator

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Passes the pager's scroll events on to this indicator. The callback is returned so the caller
 * can unregister it from the pager.
 */
fun MagicIndicator.bind(pager: ViewPager2): ViewPager2.OnPageChangeCallback {
    val indicator = this
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    }
    pager.registerOnPageChangeCallback(callback)
    return callback
}
