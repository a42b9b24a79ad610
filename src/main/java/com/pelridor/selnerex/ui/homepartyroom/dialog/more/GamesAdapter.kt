/*
 * Shows a fixed list of GameItem rows and reports taps to an optional listener; each row's click
 * handler relies on GamesViewHolder.bind writing the position into the row's tag.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ListItemRoomMoreBinding
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate as ItemActionListener

class GamesAdapter(private val data: List<GameItem>) : RecyclerView.Adapter<GamesViewHolder>() {

    /**
     * When null, taps are dropped.
     */
    var delegate: ItemActionListener<GameItem>? by DelegateFactory.create()

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesViewHolder {
        val binding = ListItemRoomMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // There is one listener per created holder rather than per bind, so recycled holders never
        // stack listeners; a tag that is not an Int makes the tap do nothing.
        return GamesViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener {
                // The holder stores its adapter position in the item view's tag when bound
                (holder.itemView.tag as? Int)?.let { position ->
                    delegate?.onItemClick(data[position], position, null)
                }
            }
        }
    }

    override fun getItemCount() = data.size
}
