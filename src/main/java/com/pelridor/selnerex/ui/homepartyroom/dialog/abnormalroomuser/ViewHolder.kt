/*
 * Binds one list row from a MicExceptionItem by showing its name, its id converted to text, and
 * its avatar.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.abnormalroomuser

import com.pelridor.selnerex.databinding.ItemMicroExceptionBinding
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.Dimens

class ViewHolder(val binding: ItemMicroExceptionBinding) : com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {

    fun bind(itemUIModel: MicExceptionItem) {
        binding.nameTextView.text = itemUIModel.name
        binding.idTextView.text = itemUIModel.id.toString()

        // The avatar is requested as a square, with the medium avatar size for both width and
        // height, using the row's own context.
        ImageLoadUtils.loadImage(
            binding.root.context, itemUIModel.avatarUrl, Dimens.getMediumAvatarSize(),
            Dimens.getMediumAvatarSize(), binding.avatarImageView
        )
    }

    companion object
}
