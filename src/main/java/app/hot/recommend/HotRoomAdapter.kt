/*
 * Makes selected row types span the full width of a grid: when the adapter is attached to a
 * RecyclerView that uses a GridLayoutManager, it installs a span lookup keyed on each position's
 * view type.
 */
package app.hot.recommend

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseDataProvider
import com.pelridor.selnerex.ui.hot.HotItemUIModel

class HotRoomAdapter : BaseDataProvider<HotItemUIModel>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Other layout managers get no lookup and keep their default sizing.
        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View types -1, 1 and 2 take spanCount columns, and any other type takes one,
                    // so with spanCount 2 two such items share a row.
                    if (getItemViewType(position) == -1) {//占满一行
                        return (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else if (getItemViewType(position) == 1) {//占满一行
                        return (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else if (getItemViewType(position) == 1) {//占满一行
                        return (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else if (getItemViewType(position) == 2) {//占满一行
                        return (recyclerView.layoutManager as GridLayoutManager).spanCount
                    } else {
                        return 1
                    }
                }
            }
        }
    }
}
