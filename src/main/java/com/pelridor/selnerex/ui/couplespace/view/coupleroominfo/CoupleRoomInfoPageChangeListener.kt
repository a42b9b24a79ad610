/*
 * Reacts to page selection in the room-info pager. It sets the opacity of the arrow icons to match
 * where the selected page sits, then passes the selected item and its three column models to the
 * layout's delegate. It reaches the pager and icons through the layout's companion accessor.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleroominfo

import androidx.viewpager2.widget.ViewPager2

class CoupleRoomInfoPageChangeListener(private val layout: CoupleRoomInfoPagerColumnLayout) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val adapter = CoupleRoomInfoPagerColumnLayout.getBinding(layout).viewPager.adapter
        // The last-page test runs first, so a single page at position 0 hides the left icon and
        // shows the right one. Example: with 3 pages, position 2 gives left 0 and right 1, and
        // position 1 gives both 1.
        if (adapter != null && (position + 1) == adapter.itemCount) {
            CoupleRoomInfoPagerColumnLayout.getBinding(layout).leftIcon.alpha = 0f
            CoupleRoomInfoPagerColumnLayout.getBinding(layout).rightIcon.alpha = 1f
        } else if (position == 0) {
            CoupleRoomInfoPagerColumnLayout.getBinding(layout).leftIcon.alpha = 1f
            CoupleRoomInfoPagerColumnLayout.getBinding(layout).rightIcon.alpha = 0f
        } else {
            CoupleRoomInfoPagerColumnLayout.getBinding(layout).leftIcon.alpha = 1f
            CoupleRoomInfoPagerColumnLayout.getBinding(layout).rightIcon.alpha = 1f
        }

        val adapter1 =
            CoupleRoomInfoPagerColumnLayout.getBinding(layout).viewPager.adapter as ImagePagerAdapter
        // An out-of-range position returns before the delegate is called. The cast above expects
        // the pager's adapter to be an ImagePagerAdapter.
        val item = adapter1.items.getOrNull(position) ?: return
        layout.delegate?.onItemChanged(
            position,
            item,
            item.couplePrivilegeColumnUIModel,
            item.coupleIntimacyValueColumnUIModel,
            item.coupleTaskColumnUIModel
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
