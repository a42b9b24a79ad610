/*
 * Shows HomeRoom entries in HotRoomItemView rows built in code, each sized as a square of half the
 * screen width.
 */
package com.pelridor.selnerex.ui.related

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView

class RoomHistoryAdapter(
    private val lifecycleOwner: LifecycleOwner
) : BaseQuickAdapter<HomeRoom, ItemViewHolder>(0) {
    /**
     * Computed once per adapter; a 1080-pixel-wide screen gives 540 for both width and height.
     */
    private val itemSize: Int = ScreenUtil2.screenWidth / 2

    override fun convert(helper: ItemViewHolder, item: HomeRoom?) {
        if (item != null) {
            (helper.itemView as? HotRoomItemView)?.bind(HotRoomItemUIModel.fromHomeRoom(item))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent.context)
        // Each new row view observes the owner's lifecycle; this happens once per created holder,
        // not on each bind.
        lifecycleOwner.lifecycle.addObserver(holder.itemView as HotRoomItemView)
        holder.setItemSize(itemSize, itemSize)
        return holder
    }
}
