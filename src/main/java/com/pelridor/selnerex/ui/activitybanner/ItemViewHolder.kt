/*
 * Wraps a banner row's view binding as a quick-adapter holder and fills it from a detail UI model
 * through the shared ActivityBannerBinder.
 */
package com.pelridor.selnerex.ui.activitybanner

import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel
import app.dialog.ActivityBannerBinder
import app.databinding.CreateActivityBannerBinding

/**
 * The binding is public so the adapter can change row views after bind.
 */
class ItemViewHolder(val binding : CreateActivityBannerBinding) : BaseViewHolder(binding.root) {

    fun bind(activityBannerDetailItemUIModel: ActivityBannerDetailItemUIModel) {
        ActivityBannerBinder.bind(binding,activityBannerDetailItemUIModel)
    }
}
