/*
 * Feeds a ViewPager2 from a fixed list of fragments that are already built: the item count is the
 * list size, and each position returns the entry at that index.
 */
package com.pelridor.selnerex.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SquareFragmentAdapter(
    private val list: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // The same instance is returned for each position; an index outside the list throws
        // IndexOutOfBoundsException.
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
