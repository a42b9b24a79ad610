/*
 * Banner adapter that shows one image per activity item. For each page the banner binds, it loads
 * that item's imageUIModel into the holder's ImageView through ImageLoader.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.pelridor.selnerex.utils.ImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class ActivitiesBannerImageAdapter(
    val activitiesDialogInfos: List<ActivitiesItemUIModel>
) : BannerImageAdapter<ActivitiesItemUIModel>(activitiesDialogInfos) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: ActivitiesItemUIModel,
        position: Int,
        size: Int
    ) {
        val imageView = holder.imageView
        ImageLoader.loadImage(
            imageView,
            data.imageUIModel
        )
    }

}
