/*
 * Builds the top banner's pages: onCreateHolder inflates a cell and wraps it in a holder, then
 * onBindView passes each non-null item model to that holder.
 */
package com.pelridor.selnerex.ui.hot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.HotTopBannerBinding as CellHotTopBannerBinding
import com.pelridor.selnerex.ui.hot.TopBannerItemUIModel as HotTopBannerItemUIModel
import com.youth.banner.adapter.BannerAdapter

class HotTopBannerAdapter : BannerAdapter<HotTopBannerItemUIModel,HotTopBannerImageHolder>(null) {

    override fun onBindView(
        holder: HotTopBannerImageHolder,
        model: HotTopBannerItemUIModel?,
        position: Int,
        size: Int
    ) {
        // On a null model nothing is bound, so a reused holder keeps the image it showed before.
        model?.let { holder.bind(it)}
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HotTopBannerImageHolder {
        val binding = CellHotTopBannerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return HotTopBannerImageHolder(binding)
    }
}
