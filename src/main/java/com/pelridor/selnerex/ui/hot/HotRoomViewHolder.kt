/*
 * Holds one room cell and loads its cover through the preload provider, so the request matches
 * what Glide preloaded for that position.
 */
package com.pelridor.selnerex.ui.hot

import android.content.Context
import com.bumptech.glide.ListPreloader

import recycler.BaseViewHolder2
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView

class HotRoomViewHolder(
    private val hotPreloadModelProvider: ListPreloader.PreloadModelProvider<HotItemUIModel>,
    context: Context
) : BaseViewHolder2(HotRoomItemView(context)) {

    fun bind(itemUIModel: HotRoomItemUIModel, position: Int) {
        val itemView = itemView as HotRoomItemView
        // Requires an item at the position, because an empty preload list makes first() throw.
        hotPreloadModelProvider.getPreloadRequestBuilder(hotPreloadModelProvider.getPreloadItems(position).first())
            ?.into(itemView.binding.cornerImageView)
        itemView.bind(itemUIModel)

    }

    fun setSize(width: Int, height: Int) {
        (itemView as? HotRoomItemView)?.applySize(width, height)
    }

}
