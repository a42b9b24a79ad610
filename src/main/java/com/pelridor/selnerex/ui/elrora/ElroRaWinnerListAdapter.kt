/*
 * Shows a fixed list of ranking entries in a RecyclerView, with each row bound and handled by
 * ElroRaWinnerListItemViewHolder. The adapter never changes the list, so the row count always
 * equals the size of the list given to the constructor.
 */
package com.pelridor.selnerex.ui.elrora

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemActiveRoomRankingListBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.activeroomranking.ActiveRoomRankingItem

@StabilityInferred(parameters = 0)
class ElroRaWinnerListAdapter(
    itemUIModels: List<ActiveRoomRankingItem>
) : RecyclerView.Adapter<ElroRaWinnerListItemViewHolder>() {

    /**
     * Held as passed in and never replaced, so any change to the list needs a new adapter.
     */
    private val items = itemUIModels

    override fun onBindViewHolder(holder: ElroRaWinnerListItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ElroRaWinnerListItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemActiveRoomRankingListBinding.inflate(inflater, parent, false)
        val holder = ElroRaWinnerListItemViewHolder(binding)
        // Each holder starts with the ranking info text fully transparent, and this adapter never
        // sets that alpha again.
        holder.binding.rankingInfoText.alpha = 0f
        return holder
    }

    override fun getItemCount() = items.size
}
