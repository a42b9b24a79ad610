/*
 * Serves a ViewPager2 a fixed three pages taken by position from a fragment list, so that list
 * must hold at least three fragments before any page is created.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImagePagerAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private lateinit var fragments: List<BaseChannelFragment>

    override fun createFragment(position: Int): Fragment = fragments[position]


    override fun getItemCount(): Int = 3

}
