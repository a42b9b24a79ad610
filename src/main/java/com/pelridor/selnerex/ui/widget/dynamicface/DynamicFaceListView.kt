package com.pelridor.selnerex.ui.widget.dynamicface

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.xchat_core.room.face.FaceInfo
import face.FaceSelectListener
import face.ViewMapPagerAdapter

/**
 * The face panel's pages: one grid of faces a key of the face map, in the map's order, so page
 * index and key position match (selectPage(1) shows the second section). A tapped face goes to
 * the delegate. Swiping between pages can be turned off so only the tabs change pages.
 */
class DynamicFaceListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ItemListViewWrapperDelegate<FaceInfo> {

    private var delegate: FaceSelectListener? = null

    private val pagerAdapter = ViewMapPagerAdapter()
    private val viewPager = SwitchableViewPager(context)

    init {
        viewPager.adapter = pagerAdapter
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setDelegate(delegate: FaceSelectListener?) {
        this.delegate = delegate
    }

    /** [isUpTenLevel] goes to every grid: noble faces show their lock while it is false. */
    fun setFaceMap(faceMap: Map<Int, List<FaceInfo>?>, isUpTenLevel: Boolean) {
        val views = LinkedHashMap<Int, View>()
        for ((key, faces) in faceMap) {
            val adapter = DynamicFaceListItemListAdapter(isUpTenLevel)
            adapter.delegate = this
            adapter.setItems(faces ?: emptyList())
            views[key] = RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, SPAN_COUNT)
                overScrollMode = View.OVER_SCROLL_NEVER
                this.adapter = adapter
            }
        }
        pagerAdapter.views = views
        pagerAdapter.notifyDataSetChanged()
    }

    fun setPagingEnabled(enabled: Boolean) {
        viewPager.pagingEnabled = enabled
    }

    fun currentPage(): Int = viewPager.currentItem

    fun selectPage(page: Int) {
        viewPager.setCurrentItem(page, false)
    }

    override fun onItemSelected(item: FaceInfo, position: Int, tag: String?) {
        delegate?.onFaceSelected(item)
    }

    private class SwitchableViewPager(context: Context) : ViewPager(context) {
        var pagingEnabled = true

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onInterceptTouchEvent(ev)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onTouchEvent(ev)
    }

    companion object {
        private const val SPAN_COUNT = 5
    }
}
