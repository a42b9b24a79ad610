/*
 * Binds one bill category cell by writing the item's title into the name text and passing its
 * image URL to ImageLoader for the category image view.
 */
package com.pelridor.selnerex.ui.bills.fragmemt.category

import com.pelridor.selnerex.databinding.CellBillCategoryBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.ImageLoader

class BillCategoryHolder(private val binding: CellBillCategoryBinding) : ViewHolder(binding.root) {
    fun bind(item: BillCategoryUiItem) {
        binding.categoryNameText.text = item.title
        ImageLoader.loadImage(binding.billCategoryImageView, item.imageUrl)
    }
}
