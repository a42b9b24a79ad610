/*
 * Binds one gift wall item into a list row: count, text color, the disabled cover, the level label
 * and the gift image, plus an optional sender block with nickname and avatar. bindItem sets all of
 * these for a fresh or recycled row. updateSelectedState only shows or hides the sender block from
 * the item's flag.
 */
package com.pelridor.selnerex.ui.user

import android.view.View
import com.pelridor.selnerex.databinding.ItemPrinoLiaInfoBinding
import com.pelridor.selnerex.utils.ImageLoader
import model.GiftWallItem

class ViewHolder(
    private val binding: ItemPrinoLiaInfoBinding
) : com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    companion object

    fun bindItem(itemUIModel: GiftWallItem) {
        binding.giftSenderContainer.visibility = View.GONE
        binding.rootLayout.background = itemUIModel.backgroundDrawable
        binding.giftSenderContainer.background = itemUIModel.mainBackgroundDrawable
        binding.giftNumTextView.text = itemUIModel.count.toString()

        binding.giftNumTextView.setTextColor(itemUIModel.textColor)
        // The cover stays in the layout and is shown or hidden through alpha: 1 for a disabled
        // gift, 0 otherwise.
        binding.disabledGiftCoverImageView.alpha = if (itemUIModel.isDisplayDisabledFilter) 1f else 0f

        if (itemUIModel.isDisplaySenderInfo) {
            binding.nicknameTextView.isSelected = true
            binding.nicknameTextView.text = itemUIModel.nickname
            itemUIModel.userAvatarInfo?.let {
                ImageLoader.loadAvatar(binding.avatarImageView, it)
            }
            binding.giftSenderContainer.visibility = View.VISIBLE
        } else {
            binding.nicknameTextView.isSelected = false
            // Clearing the avatar keeps a recycled row from showing the previous item's image.
            binding.avatarImageView.setImageDrawable(null)
            binding.giftSenderContainer.visibility = View.GONE
        }
        binding.levelLabelImageView.setBackgroundDrawable(itemUIModel.levelDrawable)
        ImageLoader.loadGiftImage(binding.giftImg, itemUIModel.giftInfo)
    }

    fun updateSelectedState(itemUIModel: GiftWallItem) {
        if (itemUIModel.isDisplaySenderInfo) {
            binding.giftSenderContainer.visibility = View.VISIBLE
        } else {
            binding.giftSenderContainer.visibility = View.GONE
        }
    }
}
