/*
 * Wraps a HotRoomItemView as a RecyclerView holder; bind casts the view without checking, while
 * resize uses a safe cast and does nothing for any other view type.
 */
package com.pelridor.selnerex.ui.hot.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel as HotRoomUIModel

/**
 * 用于热门 Top4 的房间
 */
class Top4RoomViewHolder(context: Context) : RecyclerView.ViewHolder(HotRoomItemView(context)) {

    fun bind(itemUIModel: HotRoomUIModel) {
        (itemView as HotRoomItemView).bind(itemUIModel)
    }

    fun resize(width: Int, height: Int) {
        (itemView as? HotRoomItemView)?.applySize(width, height)
    }

}
