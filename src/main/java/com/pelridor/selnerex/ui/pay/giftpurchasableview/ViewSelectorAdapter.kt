/*
 * Pages a map of integer keys to prebuilt views in the map's iteration order; each page object is
 * the view itself, tagged with its key as text when added and removed from the container when
 * destroyed.
 */
package com.pelridor.selnerex.ui.pay.giftpurchasableview

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.qualerix.library_utils.log.LogUtil

import java.util.HashMap

class ViewSelectorAdapter : PagerAdapter() {

    private var views: Map<Int, View> = HashMap()

    fun getViews(): Map<Int, View> = views

    fun setViews(views: Map<Int, View>) {
        this.views = views
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as? View
        LogUtil.d("GiftPurchasableView", "destroyItem ${view?.tag}")
        view?.let { container.removeView(it) }
    }

    override fun getCount(): Int = views.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Keys and values are listed in the same iteration order, so with keys 3 and 7, position 1
        // yields the view for 7 tagged "7".
        val view = views.values.toList()[position]
        view.tag = views.keys.toList()[position].toString()
        LogUtil.d("GiftPurchasableView", "instantiateItem ${view.tag}")
        container.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
