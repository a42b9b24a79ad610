/*
 * Fills one country cell with its flag image, name, hot badge and selection background from a
 * CountryItemUiModel.
 */
package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemFilterOptionalBinding
import com.pelridor.selnerex.utils.ImageLoader

class ViewHolder(private val binding: ItemFilterOptionalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        countryItemUIModel: CountryItemUiModel,
        preloadModel: FilterOptionalPreloadModel
    ) {
        ImageLoader.loadImage(binding.countryImageView, countryItemUIModel.imageUrl)
        binding.nationalNameText.text = countryItemUIModel.countryName
        (binding.countryHotIcon.layoutParams as FrameLayout.LayoutParams).gravity = if (countryItemUIModel.isMiddleEast)
            Gravity.START else Gravity.END // 右对齐
        // The hot badge shows only for hot countries when launched from a Room.
        binding.countryHotIcon.isVisible =
            countryItemUIModel.isHot && (preloadModel.launchType == FilterOptionalPreloadModel.LaunchType.Room)

        // Both branches set a background so a recycled cell never keeps a stale selection look.
        if (countryItemUIModel.isSelected) {
            binding.selectContainer.setBackgroundResource(R.drawable.selector_continents_detail_item_selected)
        } else {
            binding.selectContainer.setBackgroundResource(R.drawable.selector_continents_detail_item)
        }
    }
}
