/*
 * Shows rooms in square Top4RoomViewHolder cells and turns a cell tap into a ROOM event on the
 * HotPreloadModelProvider header-pressed relay. setItems replaces the whole list. onBindViewHolder
 * stores each cell's position as a view tag, and the click handler reads that tag back to find the
 * tapped room in the current list.
 */
package com.pelridor.selnerex.ui.hot.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotHeaderPressedEvent
import com.pelridor.selnerex.ui.hot.HotPreloadModelProvider
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel as HotRoomUIModel
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView
import com.pelridor.selnerex.ui.hot.view.Top4RoomViewHolder
import com.pelridor.selnerex.ui.hot.view.itemdecoration.HotGridItemDecoration
import com.pelridor.xchat_framework.util.Dimens

class HotTop4RoomAdapter : RecyclerView.Adapter<Top4RoomViewHolder>() {
    /**
     * Half the screen width minus two decoration spacings, used as both width and height. For
     * example, a 1080 px screen with spacing 10 gives 540 − 20 = 520 px.
     */
    private val itemSize = Dimens.screenWidth / 2 - HotGridItemDecoration.spacing * 2

     private val items = mutableListOf<HotRoomUIModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<HotRoomUIModel>?) {
        // A null list is ignored and the current rooms stay, while an empty list clears them.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        // The count may change, so the whole list is notified.
        notifyDataSetChanged()
    }

    private fun onRoomClick(holder: Top4RoomViewHolder, adapter: HotTop4RoomAdapter, view: View) {
        // The listener is created once per holder, so the position is read from the tag at tap
        // time to follow the holder's latest bind.
        val position = holder.itemView.getTag(R.id.id_item_position)
        if (position is Int) {
            // getOrNull drops a tap whose tagged position is past the end, for example after
            // setItems shrank the list before a rebind.
            adapter.items.getOrNull(position)?.let {
                HotPreloadModelProvider.getHeaderPressedRelay().accept(HotHeaderPressedEvent.ROOM to it)
            }
        }
    }

    override fun onBindViewHolder(holder: Top4RoomViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        val item = items.getOrNull(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Top4RoomViewHolder {
        val context = parent.context
        val viewHolder = Top4RoomViewHolder(context)
        viewHolder.resize(itemSize, itemSize)
        val itemView = viewHolder.itemView
        // Only a HotRoomItemView gets a click listener; any other item view is never clickable
        // here.
        if (itemView is HotRoomItemView) {
            itemView.setOnClickListener {
                onRoomClick(viewHolder, this@HotTop4RoomAdapter, it)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.count()
    }
}
