/*
 * Extends the ranking row holder so that tapping the avatar opens the user info screen for the
 * bound item's uid.
 */
package elrora

import android.view.View
import app.databinding.ActiveRoomRankingItemBinding
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import jalvilix.ItemBaseViewHolder
import jalvilix.ItemUIModel as RankingItemUIModel

class UserListViewHolder(binding: ActiveRoomRankingItemBinding) :
    ItemBaseViewHolder.RankViewHolder(binding) {

    companion object {
        private fun openUserInfo(viewHolder: UserListViewHolder, itemUIModel: RankingItemUIModel, view: View) {
            with(viewHolder.binding) {
                UserInfoActivity.start(root.context, itemUIModel.uid)
            }

        }
    }

    /**
     * The listener is replaced on every bind so that it captures this row's current item, not the
     * item a recycled holder showed before.
     */
    override fun bind(itemUIModel: RankingItemUIModel) {
        super.bind(itemUIModel)
        binding.imgAvatar.setOnClickListener { openUserInfo(this, itemUIModel, it) }
    }
}
