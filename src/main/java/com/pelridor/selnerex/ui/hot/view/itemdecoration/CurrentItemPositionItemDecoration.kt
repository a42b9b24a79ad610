/*
 * Uses RecyclerView's per-child offset pass as a position hook rather than for spacing. It adds
 * nothing beyond the default offsets, and whenever a child's adapter position is a nonzero
 * multiple of ten it notifies the delegate.
 */
package com.pelridor.selnerex.ui.hot.view.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.utils.DelegateFactory
import itemdecoration.ItemDecorationDelegate as CurrentItemPositionItemDecorationDelegate

class CurrentItemPositionItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Backing property created by DelegateFactory; reads and writes of delegate go through it.
     */
    private val delegateProperty = DelegateFactory.create<CurrentItemPositionItemDecorationDelegate?>()
    var delegate: CurrentItemPositionItemDecorationDelegate? by delegateProperty
    private var lastPosition: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        lastPosition = position
        // 每到第 10 的倍数个 item 时通知 delegate
        if (position != 0 && position % 10 == 0) {
            // Positions 10 and 20 fire, but 0 and 15 do not. NO_POSITION (-1) gives -1 % 10 = -1,
            // so a detached child never fires. The call runs on every offset pass for such a
            // child, so the same position can notify more than once.
            delegate?.onItemPositionReached()
        }
    }

}
