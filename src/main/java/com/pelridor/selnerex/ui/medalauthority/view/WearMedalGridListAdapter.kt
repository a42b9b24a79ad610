/*
 * Shows medal models as a RecyclerView grid, making one WearMedalGridListItemViewHolder per cell
 * from an inflated binding and binding it to the model at its position. The list is kept in
 * itemModels, and only updateItems can replace it.
 */
package com.pelridor.selnerex.ui.medalauthority.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemWearMedalGridListBinding
import medal.MedalUiModel

@StabilityInferred(parameters = 0)
class WearMedalGridListAdapter: RecyclerView.Adapter<WearMedalGridListItemViewHolder>(){

    var itemModels: List<MedalUiModel>? = null
        private set

    /**
     * Positions that exist in both the old and new lists are marked changed, and the size
     * difference is inserted or removed at the end. For example, 3 old and 5 new items mark 0..2
     * changed and insert two at 3. Equal sizes remove a range of 0.
     */
    fun updateItems(itemUIModels: List<MedalUiModel>) {
        val oldCount = itemCount
        itemModels = itemUIModels
        notifyItemRangeChanged(0, minOf(oldCount, itemCount))
        if (itemCount > oldCount) notifyItemRangeInserted(oldCount, itemCount - oldCount) else notifyItemRangeRemoved(itemCount, oldCount - itemCount)
    }

    override fun onBindViewHolder(holder: WearMedalGridListItemViewHolder, position: Int) {
        itemModels?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WearMedalGridListItemViewHolder {
        val binding = ItemWearMedalGridListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WearMedalGridListItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemModels?.size ?: 0
    }
}
