/*
 * Holds one small prize cell's binding and fills it with the prize's image and coin count.
 */
package com.pelridor.selnerex.ui.elrora

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemElroRaPrizeSmallBinding
import com.pelridor.selnerex.utils.ImageLoader

@StabilityInferred(parameters = 0)
class ElroRaPrizesItemViewHolder(
    private val binding: ItemElroRaPrizeSmallBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: ElroRaPrizesUIModel.ElroRaPrizeItemUIModel) {
        ImageLoader.load(binding.elroRaPrizeImageView, itemUIModel.imageUIModel)
        // Concatenating with an empty string turns coin into its text form, so 50 shows as 50.
        binding.coinNumText.text = "" + itemUIModel.coin
    }
}
