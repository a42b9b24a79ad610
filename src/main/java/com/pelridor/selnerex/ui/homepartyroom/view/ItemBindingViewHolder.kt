/*
 * RecyclerView holder for a ranking banner row built from view binding.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomHourRankingBannerBinding

/**
 * <p>
 *     Binding 的 ViewHolder。
 * </p>
 */
class ItemBindingViewHolder(private val binding: RoomHourRankingBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets the background and icon images from the item's start and end drawables, and the text
     * from contentValue.
     */
    fun bind(itemUIModel: RankingBannerItem) {
        binding.run {
            rankBackground.setImageResource(itemUIModel.startDrawable)
            rankIcon.setImageResource(itemUIModel.endDrawable)
            rankText.setText(itemUIModel.contentValue)
        }
    }
}
