/*
 * Binds a WelviRoItemUiModel into a member row showing avatar, nickname, selnerexNo as the
 * description, experience level and a select or unselect icon.
 */
package app.welviro

import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.welviro.WelviRoItemUiModel
import com.pelridor.selnerex.utils.ImageLoaderUtils
import app.databinding.WelviRoItemBinding
import recycler.BaseViewHolder2

class WelviRoMemberHolder(val binding: WelviRoItemBinding) :
    BaseViewHolder2(binding.root) {
    companion object

    fun bind(itemUIModel: WelviRoItemUiModel) {
        ImageLoaderUtils.loadImageInto(binding.avatarImage,itemUIModel.imageUIModel)
        binding.nameText.text = itemUIModel.nickname
        binding.descriptionText.text = itemUIModel.selnerexNo
        // Selection swaps the drawable rather than hiding the icon.
        binding.iconImage.setImageResource(if (itemUIModel.isSelected) R.drawable.ic_share_select else R.drawable.ic_share_unselect)
        binding.levelView.setExperLevel(itemUIModel.experLevel)
        // Visibilities are set on every bind, so a recycled row always ends with the follow button
        // gone and the icon shown.
        binding.followButton.visibility = View.GONE
        binding.iconImage.visibility = View.VISIBLE
    }
}
