/*
 * Fills one blocked-user row from an ItemUIModel: the nick goes in subtitleText, the blocked-time
 * text goes in nameText, the avatar is loaded into avatarImage and the action button gets the
 * remove label.
 */
package app.room.blocklist

import app.databinding.MicroExceptionItemBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.loadImageModel
import recycler.BaseViewHolder2

class BlockedUserViewHolder(
    val binding: MicroExceptionItemBinding
): BaseViewHolder2(binding.root) {

    fun bind(itemUIModel: ItemUIModel) {
        binding.subtitleText.text = itemUIModel.nick
        binding.avatarImage.loadImageModel(itemUIModel.avatar)
        binding.actionButton.text = binding.root.context.getString(R.string.s_remove)
        binding.nameText.text = itemUIModel.blockedTimeString
        binding.subtitleText.text = itemUIModel.nick
    }

    companion object

}
