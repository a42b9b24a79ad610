/*
 * RecyclerView adapter that binds a fixed list of MoreItems into inflated item views. Each view
 * holder stores its bound position in the item view's tag. One click listener per holder reads
 * that tag back and reports the item and its position to the delegate.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomMoreItemBinding
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import listener.ItemClickListener

class MoreItemAdapter(
    private val items: List<MoreItem>
) : RecyclerView.Adapter<MoreItemViewHolder>() {

    private val delegateHolder = createEmptyWeakDelegate<ItemClickListener<MoreItem>?>()

    var delegate: ItemClickListener<MoreItem>? by delegateHolder

    /**
     * The position comes from the tag written in MoreItemViewHolder.bind, not from the holder's
     * live adapter position, so it reflects the last bind.
     */
    private fun handleItemClick(holder: MoreItemViewHolder, v: View) {
        val itemPosition = holder.itemView.tag
        // A holder that has not been bound yet has no Int tag, so its click is ignored.
        if (itemPosition is Int) {
            delegate?.onItemClick(items[itemPosition], itemPosition, null)
        }
    }

    override fun onBindViewHolder(
        holder: MoreItemViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MoreItemViewHolder {
        val binding = RoomMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreItemViewHolder(binding).also {
            // The listener is attached once when the holder is created and survives recycling;
            // only the tag changes on each bind.
            it.itemView.setOnClickListener { v -> handleItemClick(it, v) }
        }
    }

    override fun getItemCount(): Int = items.size
}
