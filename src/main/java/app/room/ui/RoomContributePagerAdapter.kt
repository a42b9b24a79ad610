/*
 * Backs a fragment pager with its own copy of the given RoomContributeFragment list, serving pages
 * by index and using the copy's size as the page count.
 */
package app.room.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelridor.selnerex.ui.roomcontribute.RoomContributeFragment

class RoomContributePagerAdapter(fm: FragmentManager, list: List<RoomContributeFragment>?) :
    FragmentPagerAdapter(fm) {
    private val fragments: MutableList<RoomContributeFragment> = ArrayList()

    init {
        fragments.clear()
        // A null or empty list leaves the pager with zero pages.
        if (list != null && list.isNotEmpty()) {
            fragments.addAll(list)
        }
    }

    override fun getItem(i: Int): Fragment =  fragments[i]

    override fun getCount(): Int =  fragments.size

}
