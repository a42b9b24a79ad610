/*
 * Backs the room-info pager with one PagerFragment per item model. It exposes the list as items so
 * the page-change listener can look up the model for a position.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleroominfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import couple.roominfo.CoupleRoomInfoItemUIModel

class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    itemUIModels: List<CoupleRoomInfoItemUIModel>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val items = itemUIModels
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, which stay within the list.
        return PagerFragment.newInstance(items[position])
    }
}
