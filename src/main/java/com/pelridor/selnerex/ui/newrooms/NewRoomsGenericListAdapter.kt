/*
 * Extends the generic list adapter so that, in a GridLayoutManager, some view types fill a whole
 * row while the rest sit side by side as single cells.
 */
package com.pelridor.selnerex.ui.newrooms

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.reusable.list.GenericListAdapter

@StabilityInferred(parameters = 0)
class NewRoomsGenericListAdapter : GenericListAdapter<HotListItem>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Other layout managers are left untouched and get no span lookup.
        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View types -1, 1 and 2 return spanCount. With a spanCount of 3, a type 2 item
                // fills its row while three type 0 items share one.
                override fun getSpanSize(position: Int): Int {
                    // These view types take the whole row, all others a single cell
                    return when {
                        getItemViewType(position) == -1 -> (recyclerView.layoutManager as GridLayoutManager).spanCount
                        getItemViewType(position) == 1 -> (recyclerView.layoutManager as GridLayoutManager).spanCount
                        getItemViewType(position) == 1 -> (recyclerView.layoutManager as GridLayoutManager).spanCount
                        getItemViewType(position) == 2 -> (recyclerView.layoutManager as GridLayoutManager).spanCount
                        else -> 1
                    }
                }
            }
        }
    }
}
