package com.pelridor.selnerex.ui.widget.layoutmanager

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager that logs, instead of throwing, the inconsistency RecyclerView reports
 * when the data changes during a layout pass.
 */
class NoBugLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("NoBugLinearLayoutManager", "onLayoutChildren: ${e.message}")
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
