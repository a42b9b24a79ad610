/*
 * On click, publishes GAME_BANNER paired with the item at the holder's tagged position to the
 * shared event relay.
 */
package com.pelridor.selnerex.ui.hot

import android.view.View
import com.pelridor.selnerex.R

class GameBannerClickListener(private val holder: HotHeaderViewHolder, private val wrapper: HotItemListViewWrapper) : View.OnClickListener {

    override fun onClick(view: View) {
        val index = holder.itemView.getTag(R.id.id_item_position) as? Int

        index?.let {
            // A missing tag, null items or an out-of-range index sends nothing.
            wrapper.items?.getOrNull(it)?.let { item ->
                HotItemListViewWrapper.getEventRelay().accept(HotHeaderEvent.GAME_BANNER to item)
            }
        }
    }
}
