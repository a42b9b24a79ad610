/*
 * Binds one row of LastWelviRoAdapter from a WelviRoItemUiModel and stores the row's adapter
 * position in a tag for the adapter's click handler.
 */
package com.pelridor.selnerex.ui.welviro

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemLastWelviRoBinding
import com.pelridor.selnerex.utils.ImageLoader

class ViewHolder(private val binding: ItemLastWelviRoBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: WelviRoItemUiModel) {
        itemView.setTag(R.id.id_item_position, bindingAdapterPosition)
        binding.nickNameTextView.text = itemUIModel.nickname
        ImageLoader.loadImage(binding.corneredImageView, itemUIModel.avatar)
        // Alpha hides the check box without removing it from the layout, so selected and
        // unselected rows keep the same shape.
        binding.selectedBoxImageView.alpha = if (itemUIModel.isSelected) 1f else 0f
    }
}
