/*
 * Feeds a fixed list of RankingBannerItem values into a banner carousel. It inflates one
 * RoomHourRankingBannerBinding per page and hands each item to ItemBindingViewHolder.bind.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RoomHourRankingBannerBinding
import com.youth.banner.adapter.BannerAdapter

class HourRankingBannerAdapter(
    private val items: List<RankingBannerItem>
) :
    BannerAdapter<RankingBannerItem, ItemBindingViewHolder>(items) {
    override fun onBindView(
        holder: ItemBindingViewHolder,
        data: RankingBannerItem?,
        position: Int,
        size: Int
    ) {
        // When the item is null, bind is skipped, so the holder keeps whatever it last showed.
        data?.let {
            holder.bind(it)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemBindingViewHolder {
        return ItemBindingViewHolder(
            RoomHourRankingBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
