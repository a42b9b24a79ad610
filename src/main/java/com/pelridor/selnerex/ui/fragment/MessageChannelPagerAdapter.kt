/*
 * Supplies a ViewPager2 with fragments from the list given at construction. Each position returns
 * that same fragment instance from the list, and the page count is the list size.
 */
package com.pelridor.selnerex.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessageChannelPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    items: List<Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments: List<Fragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    init {
        fragments = items
    }
}
