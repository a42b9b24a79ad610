/*
 * Reuses the active-room ranking row for the winner list and makes its corner image open the
 * profile of the user in that row. The base class fills the views first, and then the click
 * handler is attached.
 */
package com.pelridor.selnerex.ui.elrora

import androidx.compose.runtime.internal.StabilityInferred
import com.pelridor.selnerex.databinding.ItemActiveRoomRankingListBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.activeroomranking.ActiveRoomRankingItem
import com.pelridor.selnerex.ui.homepartyroom.dialog.activeroomranking.ActiveRoomRankingItemListViewWrapper
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity

@StabilityInferred(parameters = 0)
class ElroRaWinnerListItemViewHolder(
    binding: ItemActiveRoomRankingListBinding
) : ActiveRoomRankingItemListViewWrapper.ActiveRoomRankingItemViewHolder(binding) {
    override fun bind(itemUIModel: ActiveRoomRankingItem) {
        // The base bind fills the row views before the click handler is added.
        super.bind(itemUIModel)
        // The listener is replaced on every bind, so a recycled row opens the uid of the item it
        // shows now, not an earlier one.
        binding.cornerImage.setOnClickListener {
            openUserInfo(itemUIModel)
        }
    }

    private fun openUserInfo(itemUIModel: ActiveRoomRankingItem) {
        val context = binding.root.context
        UserInfoActivity.start(context, itemUIModel.uid)
    }
}
