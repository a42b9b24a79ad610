/*
 * Pages a fixed list of prebuilt views. A page's view is added to the container when it is
 * instantiated and removed when it is destroyed. The view itself is the page key, so
 * isViewFromObject compares by identity.
 */
package profile

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

class RoomPagerAdapter(private val pageViews: ArrayList<ViewGroup>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, v: Any) {
        container.removeView(v as View)
    }

    override fun getCount(): Int {
        return pageViews.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = pageViews[position]
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
