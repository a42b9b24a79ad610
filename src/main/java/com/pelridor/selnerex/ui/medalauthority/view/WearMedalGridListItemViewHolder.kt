/*
 * Draws one medal cell using two image views: medalImage holds the medal or a placeholder
 * drawable, and medalSvgaImage holds the slot icon. The choice is made on isSelected first, then
 * isLocked, then whether medalId is 0.
 */
package com.pelridor.selnerex.ui.medalauthority.view

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemWearMedalGridListBinding
import com.pelridor.xchat_core.utils.ImageLoadUtils
import medal.MedalUiModel

@StabilityInferred(parameters = 0)
class WearMedalGridListItemViewHolder(
    private val binding: ItemWearMedalGridListBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: MedalUiModel) {
        itemUIModel.let {
            // Selected cells first clear medalSvgaImage. Only a locked selected cell gets the slot
            // icon back.
            if (itemUIModel.isSelected) {
                binding.medalSvgaImage.setImageResource(0)
                if (itemUIModel.isLocked) {
                    binding.medalImage.setImageResource(R.drawable.position_medal_locked)
                    binding.medalSvgaImage.setImageResource(itemUIModel.slotIconRes)
                } else if (itemUIModel.medalId == 0){
                    binding.medalImage.setImageResource(R.drawable.medal_choice_box)
                } else {
                    ImageLoadUtils.loadImage(binding.root.context, itemUIModel.medalUrl, binding.medalImage, R.drawable.bg_hot_room_cover_default)
                }
            } else {
                // Unselected cells show the slot icon whatever the lock or medal state.
                binding.medalSvgaImage.setImageResource(itemUIModel.slotIconRes)
                if (itemUIModel.isLocked) {
                    binding.medalImage.setImageResource(R.drawable.position_medal_locked)
                } else if (itemUIModel.medalId == 0) {
                    binding.medalImage.setImageResource(R.drawable.position_medal)
                } else {
                    ImageLoadUtils.loadImage(binding.root.context, itemUIModel.medalUrl, binding.medalImage, R.drawable.bg_hot_room_cover_default)
                }
            }
        }
    }
}
