/*
 * Pager adapter whose pages are prebuilt views supplied as a map. Page position indexes the map's
 * iteration order, and each map key is written onto its view's tag as a string. Pages are added to
 * or removed from the container as the pager asks.
 */
package face

import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.viewpager.widget.PagerAdapter
import com.qualerix.library_utils.log.LogUtil

class ViewMapPagerAdapter : PagerAdapter() {

    var views: Map<Int, View> = ArrayMap()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Copies the values and keys into lists on every call; position must be below views.size.
        val view = views.values.toList()[position]
        view.tag = views.keys.toList()[position].toString()
        LogUtil.d("GiftPurchasableView", "instantiateItem ${view.tag}")
        container.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so comparing identity is enough.
        return view == obj
    }

}
