/*
 * Holds one hour-ranking banner page built from its view binding. bind copies an ItemUIModel's
 * fire icon, trailing icon resource and ranking text into those views, overwriting whatever a
 * recycled holder showed before.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemRoomHourRankingBannerBinding

class BannerViewHolder(private val binding: ItemRoomHourRankingBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: ItemUIModel) {
        binding.apply {
            fireIconImageView.setImageResource(itemUIModel.fireIconResId)
            drawableEndImageView.setImageResource(itemUIModel.drawableEndResId)
            rankingNumberScaleTextView.text = itemUIModel.rankingText
        }
    }

}
