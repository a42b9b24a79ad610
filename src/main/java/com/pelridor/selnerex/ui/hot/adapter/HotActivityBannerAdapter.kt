/*
 * Supplies HotActivityBannerItemUIModel pages to a youth banner carousel. Each page is inflated
 * into a HotActivityBannerViewHolder, and all drawing is left to that holder's bind method.
 */
package com.pelridor.selnerex.ui.hot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.selnerex.databinding.CellHotActivityBannerBinding
import com.pelridor.selnerex.ui.hot.HotActivityBannerItemUIModel
import com.youth.banner.adapter.BannerAdapter

/**
 * Passes null as the starting data list, so the banner shows no pages until data is set on this
 * adapter.
 */
class HotActivityBannerAdapter : BannerAdapter<HotActivityBannerItemUIModel, HotActivityBannerViewHolder>(null) {

    override fun onBindView(
        holder: HotActivityBannerViewHolder,
        itemUIModel: HotActivityBannerItemUIModel?,
        position: Int,
        size: Int
    ) {
        // A null item skips binding, so a recycled holder keeps whatever it last showed.
        itemUIModel?.also { holder.bind(it) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HotActivityBannerViewHolder {
        val binding = CellHotActivityBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotActivityBannerViewHolder(binding)
    }

}
