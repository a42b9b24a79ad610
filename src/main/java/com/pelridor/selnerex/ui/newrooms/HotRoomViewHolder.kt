/*
 * Binds a room into a HotRoomItemView. It first loads the corner image through the wrapper's
 * request builder for the position's preload item, then hands the rest of binding and sizing to
 * the view.
 */
package com.pelridor.selnerex.ui.newrooms

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView
import com.pelridor.selnerex.ui.reusable.list.ViewHolder

@StabilityInferred(parameters = 0)
class HotRoomViewHolder(
    private val hotPreloadModelProvider: NewRoomsItemListViewWrapper,
    context: Context
) : ViewHolder(HotRoomItemView(context)) {

    fun bindItem(itemUIModel: NewRoomItem, position: Int) {
        (itemView as HotRoomItemView).apply {
            // getPreloadItems(position) must return a non-empty list that starts with a
            // HotListItem, otherwise first() or the cast throws.
            val nextItem = hotPreloadModelProvider.getPreloadItems(position).first() as HotListItem
            hotPreloadModelProvider.getPreloadRequestBuilder(nextItem).into(binding.cornerImageView)
            bind(itemUIModel)
        }
    }

    fun resize(width: Int, height: Int) {
        (itemView as? HotRoomItemView)?.applySize(width, height)
    }
}
