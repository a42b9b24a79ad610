/*
 * Fills one reward-list row from an ItemUIModel: the name and price go into the two text views,
 * the image model loads into the icon, and the icon's background is a drawable id that the caller
 * picks.
 */
package com.pelridor.selnerex.ui.widget.quavivio.rewardlist

import androidx.annotation.DrawableRes
import app.databinding.QuaviVioRewardListBinding2
import com.pelridor.selnerex.utils.loadImageModel
import quavivio.reward.ItemUIModel

class ViewHolder(private val binding: QuaviVioRewardListBinding2) :
    com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    fun bindItem(
        itemUIModel: ItemUIModel,
        @DrawableRes itemBackgroundDrawableResId: Int,
    ) {
        binding.firstScrollTextView.text = itemUIModel.name
        binding.secondScrollTextView.text = itemUIModel.price
        binding.iconImageView.loadImageModel(itemUIModel.imageUIModel)
        binding.iconImageView.setBackgroundResource(itemBackgroundDrawableResId)
    }
}
