/*
 * Feeds a fixed list of prebuilt views to a ViewPager, using each view itself as its page object.
 * A view is added to the container when its page is created and removed when it is destroyed, and
 * assigning a new list refreshes the pager.
 */
package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewSelectorAdapter : PagerAdapter() {
    var views = listOf<View>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view: View? = `object` as? View
        if (view != null) {
            container.removeView(view)
        }
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        view.tag = views[position].toString()
        container.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Comparing by identity works because instantiateItem returns the view itself as the page
        // key.
        return view == `object`
    }
}
