/*
 * Pages a fixed list of prebuilt views through a ViewPager: each view is its own page key, added
 * to the container when instantiated and removed when destroyed.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

internal class RoomDetailsPagerAdapter(private val pageViews: ArrayList<ViewGroup>) : PagerAdapter() {

    override fun getCount(): Int {
        return pageViews.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageView = pageViews[position]
        container.addView(pageView)
        return pageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The list still holds the view, so removal only detaches it and a later instantiate
        // re-adds that same instance.
        container.removeView(`object` as View)
    }

    // Always rebuild pages when the data set changes.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
