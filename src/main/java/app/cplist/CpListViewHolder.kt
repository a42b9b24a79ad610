/*
 * Wraps an inflated pairing-list row binding and fills its two avatars from a CPListItemUIModel.
 * The adapter creates rows through newInstance and uses the two tag constants to tell which
 * control was clicked.
 */
package app.cplist

import recycler.BaseViewHolder2
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.selnerex.databinding.ItemCpListBinding

class CpListViewHolder(val binding: ItemCpListBinding) : BaseViewHolder2(binding.root) {
    companion object {
        const val TAG_CLICK_RIGHT_AVATAR = "clickTagOfRightAvatar"
        const val TAG_CLICK_UNBIND = "clickTagOfUnbind"

        /**
         * attachToRoot is false because the RecyclerView attaches the row itself. The parent is
         * still passed so the layout params resolve.
         */
        fun newInstance(parent: ViewGroup): CpListViewHolder {
            return CpListViewHolder(
                ItemCpListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bindItem(item: CPListItemUIModel) {
        // These tags mark the clickable views with the same constants the adapter reports.
        binding.rightAvatarImageView.tag = TAG_CLICK_RIGHT_AVATAR
        binding.unbindButton.tag = TAG_CLICK_UNBIND

        binding.leftAvatarImageView.loadImageInto(item.leftAvatarImageUIModel)
        binding.rightAvatarImageView.loadImageInto(item.rightAvatarImageUIModel)
    }
}
