/*
 * Shows HomeRoom entries as square HotRoomItemView rows half the screen width across, setting each
 * bound room's type to 6 before mapping it to the UI model.
 */
package com.pelridor.selnerex.ui.related

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView

/**
 * Document: 视频房间列表适配器，内部复用 [HotRoomItemView]。
 */
class VideoRoomListAdapter(
    private val lifecycleOwner: LifecycleOwner
) : BaseQuickAdapter<HomeRoom, VideoRoomListFragment.ItemViewHolder>(0) {

    private val itemSize: Int = ScreenUtil2.screenWidth / 2

    override fun convert(helper: VideoRoomListFragment.ItemViewHolder, item: HomeRoom?) {
        if (item != null) {
            // Sets the field on the HomeRoom object itself, so the adapter's data keeps type 6
            // after binding.
            item.type = 6
            (helper.itemView as? HotRoomItemView)?.bind(HotRoomItemUIModel.fromHomeRoom(item))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VideoRoomListFragment.ItemViewHolder {
        val holder = VideoRoomListFragment.ItemViewHolder(parent.context)
        // Assumes the holder's itemView is a HotRoomItemView, since the cast throws otherwise;
        // each created row observes the owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(holder.itemView as HotRoomItemView)
        holder.updateItem(itemSize, itemSize)
        return holder
    }
}
