/*
 * Backs a view pager with a fixed fragment list, where page position N returns the fragment at
 * index N and the page count is the list size.
 */
package com.pelridor.selnerex.avroom.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RoomLuckyPagerAdapter(fragmentManager: FragmentManager, private var tabs: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return tabs[position]
    }

    override fun getCount(): Int {
        return tabs.size
    }
}
