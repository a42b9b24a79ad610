/*
 * Binds one prize row: the icon loads from the item's image model, and the name text shows the
 * item's coin amount as a plain number.
 */
package elrora

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemElroRaPrizeSmallBinding
import com.pelridor.selnerex.utils.loadImageInto

class ElroRaPrizeViewHolder(private val binding: ItemElroRaPrizeSmallBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: ElroRaPrizesUIModel.ItemUIModel) {
        binding.prizeIcon.loadImageInto(itemUIModel.imageUIModel)
        binding.prizeNameText.text = itemUIModel.coin.toString()
    }
}
