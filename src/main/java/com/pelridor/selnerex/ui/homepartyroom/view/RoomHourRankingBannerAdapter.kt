/*
 * Banner adapter for hour-ranking pages. onCreateHolder inflates the item layout into a
 * BannerViewHolder, and onBindView hands each non-null ItemUIModel to that holder's bind.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.selnerex.databinding.ItemRoomHourRankingBannerBinding
import com.youth.banner.adapter.BannerAdapter

class RoomHourRankingBannerAdapter(
    private val itemUIModels: List<ItemUIModel>
) : BannerAdapter<ItemUIModel, BannerViewHolder>(itemUIModels) {

    override fun onBindView(
        holder: BannerViewHolder,
        itemUIModel: ItemUIModel?,
        position: Int,
        size: Int
    ) {
        // A null item is skipped, so the holder keeps whatever it last displayed.
        itemUIModel?.run { holder.bind(this) }
    }

    /**
     * attachToParent is false because the banner's RecyclerView attaches the item view itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = BannerViewHolder(
        ItemRoomHourRankingBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

}
