package navigator

/**
 * What a MagicIndicator shows: it is told of the pager's scrolling and of being attached to or
 * detached from the indicator.
 */
interface PagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun onAttachToMagicIndicator()

    fun onDetachFromMagicIndicator()

    /** The navigator's data (its tabs) changed. */
    fun notifyDataSetChanged() {}
}
