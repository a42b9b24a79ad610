/*
 * Pushes each commodity list to the commodity panel, along with the room id, owner flag and
 * commodity type, which are read fresh from the room view model on every call.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.user.CommodityInfo

internal class CommodityListLambda(private val fragment: VideoRoomFragment) {
    suspend fun invoke(list: List<CommodityInfo?>) {
        val vm = fragment.roomViewModel()
        val roomUid = vm.roomUid()
        // A null owner state counts as not the owner.
        val isOwner = vm.isOwner() == true
        val type = vm.commodityType()
        fragment.binding.commodityPanel.bindCommodities(list, roomUid, isOwner, type)
    }
}
