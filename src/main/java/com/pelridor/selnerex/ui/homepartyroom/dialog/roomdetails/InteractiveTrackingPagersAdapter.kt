/*
 * Feeds a ViewPager from a fixed list of prebuilt page views, using each page view as its own key
 * object: instantiation attaches the view to the container and destruction detaches it.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class InteractiveTrackingPagersAdapter(private val pageViews: ArrayList<ViewGroup>) : PagerAdapter() {

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so changes to
        // pageViews show up.
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return pageViews.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = pageViews[position]
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, v: Any) {
        container.removeView(v as View)
    }
}
