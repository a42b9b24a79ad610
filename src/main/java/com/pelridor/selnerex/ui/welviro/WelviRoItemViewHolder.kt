/*
 * Fills one ItemListViewWrapper row from a WelviRoItemUiModel: avatar, nickname, selnerexNo, level
 * and a select icon.
 */
package com.pelridor.selnerex.ui.welviro

import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemWelviRoBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.ImageLoader

class WelviRoItemViewHolder(val binding: ItemWelviRoBinding) :
        ViewHolder(binding.root) {

    companion object

    fun bind(itemUIModel: WelviRoItemUiModel) {
        ImageLoader.loadImage(
                binding.avatarImageView,
                itemUIModel.avatar
        )
        binding.nicknameTextView.text = itemUIModel.nickname
        binding.selnerexIdTextView.text = itemUIModel.selnerexNo

        // The icon follows isSelected, which markSelected sets when a page loads.
        binding.selectImageView.setImageResource(
                if (itemUIModel.isSelected) R.drawable.ic_share_select
                else R.drawable.ic_share_unselect
        )
        binding.levelViewNewUserList.setExperLevel(itemUIModel.experLevel)

        // Both visibilities are set on every bind, so a recycled row always shows the select icon
        // and hides inviteButton, whatever it showed before.
        binding.inviteButton.visibility = View.GONE
        binding.selectImageView.visibility = View.VISIBLE
    }
}
