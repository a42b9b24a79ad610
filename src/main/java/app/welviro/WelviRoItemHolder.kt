/*
 * Binds one WelviRoItemUiModel into a row: nickname, cover image, and a selection icon that is
 * visible only when selected.
 */
package app.welviro

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.welviro.WelviRoItemUiModel
import com.pelridor.selnerex.utils.ImageLoaderUtils
import app.databinding.ItemLastWelviRoBinding

class WelviRoItemHolder(private val binding: ItemLastWelviRoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: WelviRoItemUiModel) {
        // Re-tagged on every bind, so a recycled row reports its new position to the adapter's
        // click handler.
        itemView.setTag(R.id.id_item_position, bindingAdapterPosition)
        binding.nameText.text = itemUIModel.nickname
        ImageLoaderUtils.loadImageInto(binding.coverImage,itemUIModel.imageUIModel)
        binding.iconImage.alpha = if (itemUIModel.isSelected) 1f else 0f
    }

}
