/*
 * Gives a ViewPager2 one fragment per page model, choosing a winners or a prizes detail fragment
 * from each page's flag. Both kinds receive the page through ChildFragmentArgs. The fragment
 * manager and lifecycle passed in are the ones the pager uses to host its fragments and save their
 * state.
 */
package com.pelridor.selnerex.ui.elrora

import androidx.annotation.NonNull
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelridor.selnerex.ui.elrora.childfragment.ChildFragmentArgs
import com.pelridor.selnerex.ui.elrora.childfragment.PrizesDetailsFragment
import com.pelridor.selnerex.ui.elrora.childfragment.WinnersDetailsFragment

@StabilityInferred(parameters = 0)
class ElroRaDetailsFragmentStateAdapter(
    private val pages: List<ElroRaPageUIModel>,
    @NonNull private val fragmentManager: FragmentManager,
    @NonNull private val lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return pages.size
    }

    @NonNull
    override fun createFragment(position: Int): Fragment {
        // The pager only asks for positions from 0 until getItemCount, which is pages.size, so
        // this index stays in range as long as the list is not changed.
        val page = pages[position]
        // Only the flag picks the fragment type; both branches build their arguments from the same
        // page in the same way.
        return if (page.isWinners) {
            WinnersDetailsFragment.newInstance(
                ChildFragmentArgs.fromPage(page)
            )
        } else {
            PrizesDetailsFragment.newInstance(
                ChildFragmentArgs.fromPage(page)
            )
        }
    }
}
