/*
 * Feeds a list of activity entries to a banner carousel, loading each entry's image model into the
 * banner's image view when its page is bound.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import com.pelridor.selnerex.utils.loadImageModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 房间活动弹窗的Adapter
 */
class ActivitiesDialogAdapter(val activitiesDialogInfos: List<ActivitiesItemUIModel>) : BannerImageAdapter<ActivitiesItemUIModel>(activitiesDialogInfos) {

    override fun onBindView(holder: BannerImageHolder, data: ActivitiesItemUIModel, position: Int, size: Int) {
        holder.imageView.loadImageModel(data.imageUIModel)
    }
}
