/*
 * Feeds a banner with WealthBannerItem entries, inflating one of two text layouts per item.
 * getItemViewType reads the item's viewType through getRealPosition, onCreateHolder picks the
 * layout from it, and onBindView hands the item to the holder.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.selnerex.databinding.ViewRoomContributionGameTextviewBinding
import com.pelridor.selnerex.databinding.ViewRoomContributionTextviewBinding
import com.youth.banner.adapter.BannerAdapter

class MyAdapter(
    private val context: Context,
    itemUIModels: List<WealthBannerItem>
) :
    BannerAdapter<WealthBannerItem, WealthBannerViewHolder>(itemUIModels) {

    private val itemModels: List<WealthBannerItem> = itemUIModels

    override fun onBindView(
        holder: WealthBannerViewHolder,
        data: WealthBannerItem,
        position: Int,
        size: Int
    ) {
        holder.bind(itemModels[position])
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): WealthBannerViewHolder {
        // viewType 1 inflates the contribution text layout; any other value, such as 0 or 2, falls
        // through to the game layout.
        return if (viewType == 1) {
            val binding = ViewRoomContributionTextviewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            WealthBannerViewHolder(binding.root)
        } else {
            val binding = ViewRoomContributionGameTextviewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            WealthBannerViewHolder(binding.root)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition converts the banner's adapter position into an index into itemModels.
        return itemModels[getRealPosition(position)].viewType
    }
}
