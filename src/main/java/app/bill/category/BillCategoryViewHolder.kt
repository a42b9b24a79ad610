/*
 * Wraps one `CellBillCategoryBinding` row. On `bind`, it writes the category name into the text
 * view and loads the icon through `loadImageModel`.
 */
package app.bill.category

import recycler.BaseViewHolder2
import com.pelridor.selnerex.databinding.CellBillCategoryBinding
import com.pelridor.selnerex.utils.loadImageModel

class BillCategoryViewHolder(
    private val binding: CellBillCategoryBinding
) : BaseViewHolder2(binding.root) {
    fun bind(item: BillCategoryItemUiModel) {
        binding.categoryNameTextView.text = item.categoryName
        binding.billCategoryImageView.loadImageModel(item.imageUIModel)
    }
}
