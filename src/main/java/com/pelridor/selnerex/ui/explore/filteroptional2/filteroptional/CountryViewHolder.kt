/*
 * Fills one country cell from a CountryItemUIModel, setting its icon and name, the position and
 * visibility of containerLayout, and the background of optionsLayout for the selected or
 * unselected state.
 */
package com.pelridor.selnerex.ui.explore.filteroptional2.filteroptional

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterOptionalBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.loadImageModel

class CountryViewHolder(private val binding: FilterOptionalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(countryItemUIModel: CountryItemUIModel, preloadModel: FilterOptionalPreloadModel) {
        binding.leftIcon?.loadImageModel(countryItemUIModel.imageUIModel)
        binding.valueText.setText(countryItemUIModel.countryName)

        // The cast requires containerLayout's parent to be a FrameLayout; any other parent type
        // throws ClassCastException here.
        val layoutParams = binding.containerLayout.layoutParams as FrameLayout.LayoutParams

        layoutParams.gravity = if (countryItemUIModel.isMiddleEast) {
            Gravity.START
        } else {
            Gravity.END
        }

        // The container is shown only when the item is hot and the dialog was launched as Room; in
        // every other case it is GONE and takes no space.
        binding.containerLayout.visibility =
            if (countryItemUIModel.isHot && preloadModel.launchType == FilterOptionalPreloadModel.LaunchType.Room) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Both branches set a background, so a recycled holder never keeps the previous item's
        // selected look.
        if (countryItemUIModel.isSelected) {
            binding.optionsLayout.setBackgroundResource(R.drawable.selector_continents_detail_item_selected)
        } else {
            binding.optionsLayout.setBackgroundResource(R.drawable.selector_continents_detail_item)
        }
    }
}
