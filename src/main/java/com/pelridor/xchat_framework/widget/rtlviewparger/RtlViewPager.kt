/*
 * Wraps the caller's adapter in a ReversingAdapter when the layout direction is right-to-left at
 * the moment setAdapter runs, and from then on mirrors every position that crosses the boundary.
 * setCurrentItem and getCurrentItem go through convert, and each page listener is wrapped so it
 * hears logical positions. The reversing wrapper and the listener map are the shared state, and
 * convert and the wrapped listeners check reversing to decide whether to mirror. A direction
 * change after setAdapter does not reorder an adapter that is already set.
 */
package com.pelridor.xchat_framework.widget.rtlviewparger

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that, in a right-to-left layout, shows its pages from right to left: page 0 sits at
 * the right edge and swiping right moves forward. Callers keep using logical positions; the
 * adapter, current item and page listeners are translated here.
 */
open class RtlViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Maps each caller listener to its wrapper so removal can find the wrapper. Adding the same
     * listener twice leaves only the latest wrapper in the map.
     */
    private val listenerMap = HashMap<OnPageChangeListener, OnPageChangeListener>()
    /**
     * Non-null only while a right-to-left adapter is set.
     */
    private var reversing: ReversingAdapter? = null

    private val isRtl: Boolean
        get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun setAdapter(adapter: PagerAdapter?) {
        // Unhooks the old wrapper's observer from its delegate, so an adapter that has been
        // replaced no longer refreshes this pager.
        reversing?.detach()
        reversing = null
        if (adapter != null && isRtl) {
            val wrapper = ReversingAdapter(adapter)
            reversing = wrapper
            super.setAdapter(wrapper)
            // Calls super to skip convert, because logical page 0 is the last physical page. With
            // 4 pages this is physical page 3.
            super.setCurrentItem(wrapper.count - 1, false)
        } else {
            super.setAdapter(adapter)
        }
    }

    /**
     * Callers get back the adapter they passed, not the wrapper.
     */
    override fun getAdapter(): PagerAdapter? = reversing?.delegate ?: super.getAdapter()

    /**
     * Uses the same mirror formula in both directions. With 4 pages, logical 1 becomes physical 2
     * and physical 2 becomes logical 1. An empty adapter leaves the position unchanged.
     */
    private fun convert(position: Int): Int {
        val wrapper = reversing ?: return position
        return if (wrapper.count > 0) wrapper.count - 1 - position else position
    }

    override fun getCurrentItem(): Int = convert(super.getCurrentItem())

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(convert(item))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(convert(item), smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapped = object : OnPageChangeListener {
            // With 5 pages, physical position 2 at offset 0.25 is reported as logical page
            // convert(3) = 1 at offset 0.75, with pixels equal to the width minus the given
            // pixels.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (reversing == null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels)
                } else if (positionOffset == 0f) {
                    listener.onPageScrolled(convert(position), 0f, 0)
                } else {
                    // Page p with offset f in reversed order is logical page (p + 1) seen 1 - f of the way.
                    listener.onPageScrolled(convert(position + 1), 1f - positionOffset, width - positionOffsetPixels)
                }
            }

            // Only the position is mirrored here, and the scroll state passes through unchanged.
            override fun onPageSelected(position: Int) = listener.onPageSelected(convert(position))

            override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
        }
        listenerMap[listener] = wrapped
        super.addOnPageChangeListener(wrapped)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        // A listener that was not added through this class is removed as given.
        super.removeOnPageChangeListener(listenerMap.remove(listener) ?: listener)
    }

    /** Presents the delegate's pages in reverse order and follows its data changes. */
    private class ReversingAdapter(val delegate: PagerAdapter) : PagerAdapter() {
        /**
         * Forwards the delegate's data changes so the pager queries the count and positions again
         * through the mirror.
         */
        private val observer = object : DataSetObserver() {
            override fun onChanged() = notifyDataSetChanged()
        }

        init {
            delegate.registerDataSetObserver(observer)
        }

        fun detach() = delegate.unregisterDataSetObserver(observer)

        private fun reverse(position: Int) = count - 1 - position

        override fun getCount(): Int = delegate.count

        override fun isViewFromObject(view: View, obj: Any): Boolean = delegate.isViewFromObject(view, obj)

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            delegate.instantiateItem(container, reverse(position))

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
            delegate.destroyItem(container, reverse(position), obj)

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) =
            delegate.setPrimaryItem(container, reverse(position), obj)

        override fun startUpdate(container: ViewGroup) = delegate.startUpdate(container)

        override fun finishUpdate(container: ViewGroup) = delegate.finishUpdate(container)

        /**
         * PagerAdapter's POSITION_UNCHANGED and POSITION_NONE are negative, so they pass through
         * unmirrored.
         */
        override fun getItemPosition(obj: Any): Int {
            val position = delegate.getItemPosition(obj)
            return if (position >= 0) reverse(position) else position
        }

        override fun getPageTitle(position: Int): CharSequence? = delegate.getPageTitle(reverse(position))

        override fun getPageWidth(position: Int): Float = delegate.getPageWidth(reverse(position))

        /**
         * The saved state is the delegate's own, in its logical order.
         */
        override fun saveState(): Parcelable? = delegate.saveState()

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) = delegate.restoreState(state, loader)
    }
}
