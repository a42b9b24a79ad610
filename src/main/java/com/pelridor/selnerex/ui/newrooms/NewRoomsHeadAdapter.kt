/*
 * Shows a row of country tags with exactly one index selected, and reports clicks to an optional
 * delegate. Items are filled from outside through the public list, and the selection is held by
 * index in selectedPosition.
 */
package com.pelridor.selnerex.ui.newrooms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemCountryRoundTagBinding
import com.pelridor.selnerex.utils.PropertyDelegate


@StabilityInferred(parameters = 0)
class NewRoomsHeadAdapter: RecyclerView.Adapter<ItemViewHolder>() {

    companion object {
        private fun onItemClick(holder: ItemViewHolder, adapter: NewRoomsHeadAdapter, view: View) {
            // The position comes from the tag written in onBindViewHolder. A missing tag, a stale
            // index or a null delegate ends the click with no selection change.
            val position = holder.itemView.getTag(R.id.id_item_position) as? Int ?: return
            val item = adapter.items.getOrNull(position) ?: return
            val delegate = adapter.delegate ?: return
            val previous = adapter.selectedPosition
            // Clicking tag 3 while 0 is selected rebinds both rows, clearing 0 and marking 3. A
            // repeat click skips this step but still reaches the delegate.
            if (previous != position) {
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(position)
            }
            delegate.onItemClick(item, position)
        }
    }

    var delegate by PropertyDelegate<NewRoomsHeadAdapterDelegate?>()
    private var selectedPosition = 0;
    val items = arrayListOf<RoomTagUiModel>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.setTag(R.id.id_item_position, position)
        items.getOrNull(position)?.apply {
            // The flag is written onto the shared model at each bind, so only rows that have been
            // bound carry a current value.
            isSelected = selectedPosition == position;
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCountryRoundTagBinding.inflate(LayoutInflater.from(parent.context))
        val holder = ItemViewHolder(binding)
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
