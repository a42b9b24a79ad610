/*
 * Fills a PrinoLiaItemUIModel into one gift item's views: backgrounds, count text and colour,
 * level badge and gift icon. It also fills a sender row (container with nickname and avatar),
 * which shows only when isShowGiftSender is true. bindSelection touches just that row's visibility
 * and leaves the other views as last bound.
 */
package com.pelridor.selnerex.ui.user

import android.view.View
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.selnerex.utils.loadImageModel
import recycler.BaseViewHolder2
import app.databinding.PrinoLiaItemBinding

class UserGiftViewHolder(
    private val binding: PrinoLiaItemBinding
) : BaseViewHolder2(binding.root) {

    fun bind(itemUIModel: PrinoLiaItemUIModel) {
        with(binding) {
            // Collapses the sender row first. The branch below then decides its final visibility
            // for this item.
            container.visibility = View.GONE
            wrapper.background = itemUIModel.backgroundDrawable
            container.background = itemUIModel.nicknameBackgroundDrawable
            nameText.text = itemUIModel.receiveCount.toString()
            nameText.setTextColor(itemUIModel.giftNumTextColor)
            giftImage.alpha = if (itemUIModel.isDisabled) 1f else 0f
            if (itemUIModel.isShowGiftSender) {
                priceText.isSelected = true
                priceText.text = itemUIModel.nickname
                itemUIModel.avatarImageUIModel?.let {
                    avatarImage.loadImageModel(it)
                }
                container.visibility = View.VISIBLE
            } else {
                priceText.isSelected = false
                // Clears the avatar so a recycled holder does not keep showing the previous
                // sender's image.
                avatarImage.setImageDrawable(null)
                container.visibility = View.GONE
            }

            badgeImage.setBackgroundDrawable(itemUIModel.levelLabelDrawable)
            iconImage.loadImageModel(itemUIModel.giftIconImageUIModel)
        }
    }

    /**
     * Meant for partial refreshes after a full bind. It only toggles the sender row and does not
     * reload its nickname or avatar.
     */
    fun bindSelection(itemUIModel: PrinoLiaItemUIModel) {
        if (itemUIModel.isShowGiftSender) {
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
        }
    }
}
