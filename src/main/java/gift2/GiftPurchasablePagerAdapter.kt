/*
 * Shows the views held in a key-to-view map as the pages of a ViewPager. Page n is the nth entry
 * in the map's iteration order. instantiateItem tags that view with its key as a string, adds it
 * to the container and returns the view itself as the page object. That is why isViewFromObject
 * compares by equality and destroyItem can cast the object back to a View to remove it.
 */
package gift2

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.qualerix.library_utils.log.LogUtil

import java.util.HashMap

class GiftPurchasablePagerAdapter : PagerAdapter() {
    var views: Map<Int, View> = HashMap()
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = if (`object` is View) `object` as View else null
        LogUtil.d("GiftPurchasableView", "destroyItem " + if (view != null) view.tag else null)
        if (view != null) {
            container.removeView(view)
        }
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = views.values.toList().get(position)
        view.setTag(views.keys.toList().get(position).toString())
        LogUtil.d("GiftPurchasableView", "instantiateItem " + view.getTag())
        container.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
