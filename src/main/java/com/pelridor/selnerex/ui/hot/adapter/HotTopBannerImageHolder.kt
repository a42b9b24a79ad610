/*
 * Holds one inflated banner cell and, on each bind, loads the item's image model into the cell's
 * banner image view through ImageLoaderUtils.
 */
package com.pelridor.selnerex.ui.hot.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HotTopBannerBinding as CellHotTopBannerBinding
import com.pelridor.selnerex.ui.hot.TopBannerItemUIModel as HotTopBannerItemUIModel
import com.pelridor.selnerex.utils.ImageLoaderUtils as AvatarLoader

class HotTopBannerImageHolder(private val binding: CellHotTopBannerBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: HotTopBannerItemUIModel){
        AvatarLoader.loadImageModel(binding.bannerImage,itemUIModel.imageUIModel)
    }

}
