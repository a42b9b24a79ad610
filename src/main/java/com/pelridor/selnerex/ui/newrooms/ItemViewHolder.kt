/*
 * Shows one country tag: the flag image, the country name, and a rounded background and text color
 * chosen by isSelected.
 */
package com.pelridor.selnerex.ui.newrooms

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemCountryRoundTagBinding
import com.pelridor.selnerex.utils.ImageLoader

@StabilityInferred(parameters = 0)
class ItemViewHolder(private val binding: ItemCountryRoundTagBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: RoomTagUiModel) {
        binding.ivNationalFlag.apply {
            ImageLoader.loadImage(this, itemUIModel.flagUrl)
        }
        binding.areaText.text = itemUIModel.countryName
        // NewRoomsHeadAdapter sets isSelected just before bind. Both branches set the background
        // and the color, so a recycled holder never keeps its previous look.
        if (itemUIModel.isSelected) {
            binding.rootLayout.setBackgroundResource(R.drawable.shape_color_primary_rounded_raidus20)
            binding.areaText.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightGreenSelectedColor))
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.shape_gray_round_20)
            binding.areaText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_2B3945))
        }

    }
}
