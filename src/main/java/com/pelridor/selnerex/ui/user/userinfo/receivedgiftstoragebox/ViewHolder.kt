/*
 * Draws one received-gift cell from a GiftUiModel. Selection switches three views together:
 * checked box, disabled title, visible lock image; unselected reverses all three.
 */
package com.pelridor.selnerex.ui.user.userinfo.receivedgiftstoragebox

import com.pelridor.selnerex.databinding.ItemReceivedGiftStorageBoxBinding
import com.pelridor.selnerex.utils.ImageLoader

class ViewHolder(val binding: ItemReceivedGiftStorageBoxBinding) :
    com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    fun bind(itemUIModel: GiftUiModel) {
        if (itemUIModel.isSelected) {
            binding.materialCheckBox.isChecked = true
            binding.titleTextView.isEnabled = false
            // Alpha 0.0 hides the lock image but keeps its space in the layout.
            binding.lockedImageView.alpha = 1.0f
        } else {
            binding.materialCheckBox.isChecked = false
            binding.titleTextView.isEnabled = true
            binding.lockedImageView.alpha = 0.0f
        }
        binding.titleTextView.text = itemUIModel.title
        ImageLoader.load(binding.giftIconImageView, itemUIModel.imageUrl)
    }
}
