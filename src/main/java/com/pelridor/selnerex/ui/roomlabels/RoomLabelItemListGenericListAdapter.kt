/*
 * Extends the generic list adapter so that, in a grid, items of view type 1 fill a whole row while
 * all other types take one cell. The span lookup is installed when the adapter is attached. The
 * RecyclerView must therefore already use a GridLayoutManager at that point; with any other layout
 * manager the spans stay unchanged.
 */
package com.pelridor.selnerex.ui.roomlabels

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.reusable.list.GenericListAdapter

class RoomLabelItemListGenericListAdapter : GenericListAdapter<HotListItem>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Customize the grid layout for item spanning
        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            // Example: with spanCount 3, a type-1 item gets span 3 and sits alone on its row,
            // while other items fit three to a row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        // spanCount is read on every lookup rather than stored, so it follows
                        // later changes to the grid's span count.
                        1 -> {
                            (recyclerView.layoutManager as GridLayoutManager).spanCount
                        }

                        else -> 1
                    }
                }
            }
        }
    }
}
