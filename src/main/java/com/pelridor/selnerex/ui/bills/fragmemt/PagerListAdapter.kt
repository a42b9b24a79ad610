/*
 * Feeds a ViewPager2 from an array of bill detail fragments: setFragments swaps the whole array
 * and redraws every page, and createFragment returns the stored instance at that index.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class PagerListAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    private var fragments: Array<BaseBillDetailsFragment> = arrayOf()

    fun setFragments(items: Array<BaseBillDetailsFragment>) {
        fragments = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
