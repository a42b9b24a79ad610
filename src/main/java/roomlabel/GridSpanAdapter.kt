/*
 * Feeds HotItemUIModel items to a RecyclerView and, when that view uses a GridLayoutManager,
 * installs a span lookup so view type 1 spans the full row while other types take one span.
 */
package roomlabel

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import recycler.BaseDataProvider

class GridSpanAdapter : BaseDataProvider<HotItemUIModel>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 1 takes the whole row
                    if (getItemViewType(position) == 1) {
                        // spanCount is read on each lookup, so a later change to the grid's column
                        // count still applies.
                        return (recyclerView.layoutManager as GridLayoutManager).spanCount
                    }
                    return 1
                }
            }
        }
    }

}
