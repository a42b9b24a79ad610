/*
 * Wraps a newly built HotRoomItemView as the row view; setItemSize passes width and height to its
 * applySize, and does nothing if itemView is some other type.
 */
package com.pelridor.selnerex.ui.related

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView

/**
 * Document: 房间列表项的 ViewHolder, 内部嵌入 [HotRoomItemView].
 */
class ItemViewHolder(private val context: Context) : BaseViewHolder(HotRoomItemView(context)) {

    fun setItemSize(mWidth: Int, mHeight: Int) {
        (itemView as? HotRoomItemView)?.applySize(mWidth, mHeight)
    }
}
