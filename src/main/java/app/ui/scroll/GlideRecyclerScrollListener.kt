package app.ui.scroll

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader

/**
 * Preloads through Glide the images of up to [maxPreload] rows ahead of the scroll direction of a
 * RecyclerView laid out by a LinearLayoutManager (or a GridLayoutManager).
 */
class GlideRecyclerScrollListener<T>(
    activity: Activity,
    modelProvider: ListPreloader.PreloadModelProvider<T>,
    sizeProvider: ListPreloader.PreloadSizeProvider<T>,
    maxPreload: Int
) : RecyclerView.OnScrollListener() {

    private val preloader = ListPreloader(Glide.with(activity), modelProvider, sizeProvider, maxPreload)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val visibleCount = Math.abs(layoutManager.findLastVisibleItemPosition() - first)
        preloader.onScroll(null, first, visibleCount, recyclerView.adapter?.itemCount ?: 0)
    }
}
