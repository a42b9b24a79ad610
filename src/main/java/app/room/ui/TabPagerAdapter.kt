/*
 * Pages through the given fragment list as it is, returning the fragment at each index and the
 * list's size as the page count.
 */
package app.room.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager, private val tabs: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager) {
    override fun getItem(i: Int): Fragment = tabs[i]

    override fun getCount(): Int = tabs.size
}
