/*
 * Fills one record row: the name goes into nameText, the formatted record time into descText, and
 * the icon is loaded through loadImageModel.
 */
package quavivio.reward

import app.databinding.ItemQuaviVioRecordListBinding
import com.pelridor.selnerex.utils.loadImageModel
import recycler.BaseViewHolder2

class QuaviVioRecordViewHolder(
    private val binding: ItemQuaviVioRecordListBinding
) : BaseViewHolder2(binding.root) {

    fun bind(itemUIModel: ItemUIModel) {
        binding.nameText.text = itemUIModel.name
        binding.descText.text = itemUIModel.price
        binding.icon.loadImageModel(itemUIModel.imageUIModel)
    }
}
