/*
 * Renders one activity banner page. A Local item shows only the default activity button; any other
 * type shows the activity container with its avatar, title and deadline.
 */
package com.pelridor.selnerex.ui.hot.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.CellHotActivityBannerBinding
import com.pelridor.selnerex.ui.hot.HotActivityBannerItemUIModel
import com.pelridor.selnerex.utils.ImageLoader

class HotActivityBannerViewHolder(private val binding: CellHotActivityBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: HotActivityBannerItemUIModel) {
        // Both branches set both visibilities because a reused holder may still be showing the
        // other layout.
        if(itemUIModel.type == HotActivityBannerItemUIModel.Type.Local) {
            binding.activityRootContainer.visibility = View.GONE
            binding.defaultActivityButton.visibility = View.VISIBLE
        } else {
            binding.activityRootContainer.visibility = View.VISIBLE
            binding.defaultActivityButton.visibility = View.GONE

            // With no avatar model nothing is loaded, so the image view keeps whatever a reused
            // holder loaded before.
            if (itemUIModel.avatarImageUIModel != null) {
                ImageLoader.loadImage(binding.avatarRoundedImageView, itemUIModel.avatarImageUIModel, binding.root.context)
            }

            binding.deadlineTextView.text = itemUIModel.deadline
            binding.titleTextView.text = itemUIModel.title
            // TextView marquee scrolling only runs while the view is selected, so both texts are
            // marked selected after their text is set.
            binding.deadlineTextView.isSelected = true
            binding.titleTextView.isSelected = true

            // 截止时间为空时隐藏截止时间文本
            if (itemUIModel.deadline.isNullOrBlank().not()) {
                binding.deadlineTextView.alpha = 1.0F
            } else {
                binding.deadlineTextView.alpha = 0.0F
            }
        }
    }
}
