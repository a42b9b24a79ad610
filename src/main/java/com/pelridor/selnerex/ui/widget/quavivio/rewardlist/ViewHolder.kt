package com.pelridor.selnerex.ui.widget.quavivio.rewardlist

import androidx.annotation.DrawableRes
import com.pelridor.selnerex.databinding.ItemQuaviVioRewardListBinding
import com.pelridor.selnerex.ui.widget.quavivio.recordlist.RecordItemUiModel
import com.pelridor.selnerex.utils.ImageLoader

class ViewHolder(private val binding: ItemQuaviVioRewardListBinding) :
    com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    fun bindItem(
        itemUIModel: RecordItemUiModel,
        @DrawableRes itemBackgroundDrawableResId: Int,
    ) {
        binding.giftNameTextView.text = itemUIModel.giftName
        binding.textView.text = itemUIModel.description
        // The loaded image is the view's content and is drawn over the background drawable set
        // below, so both show together.
        ImageLoader.loadImage(binding.backgroundImageView, itemUIModel.image)
        // The background comes from the caller, so rows can differ while sharing one layout.
        binding.backgroundImageView.setBackgroundResource(itemBackgroundDrawableResId)
    }
}
