/*
 * Serves a map of ready-made views to a ViewPager, one page per map entry. A page position indexes
 * into the map's iteration order, so each view's page follows where its key falls in that order.
 */
package com.pelridor.selnerex.ui.widget.dynamicface

import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.viewpager.widget.PagerAdapter
import com.qualerix.library_utils.log.LogUtil

class ViewSelectorAdapter : PagerAdapter() {
    private var views: Map<Int, View> = ArrayMap()
    fun getViews(): Map<Int, View> {
        return views
    }

    fun setViews(views: Map<Int, View>) {
        // The map is replaced without any change notification being sent here.
        this.views = views
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { container.removeView(it) }
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views.values.toList()[position]
        // Each view is tagged with its key as a string, so key 2 gives the tag "2".
        view.tag = views.keys.toList()[position].toString()
        LogUtil.d("GiftPurchasableView", "instantiateItem ${view.tag}")
        // The view is inserted at child index 0 of the container.
        container.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
