/*
 * Gathers chat room members for the invite list, from either a merged or a guest-only query.
 */
package com.pelridor.xchat_core.room.model

import io.reactivex.Single as ApiCall
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.libcommon.utils.ListUtils

class RoomInviteModel : RoomBaseModel() {
    fun getPageMembers(type: Int, uid: Long): ApiCall<MutableList<ChatRoomMember>> {
        // Results of the online query come first, then those of the guest query; a null or empty
        // side adds nothing, and members found in both are kept twice.
        val queryInvite = ApiCall.zip(queryOnlineList(500), queryGuestList(50, 0)) { first, second ->
            val members: MutableList<ChatRoomMember> = arrayListOf()
            if (!ListUtils.isListEmpty(first)) {
                members.addAll(first!!)
            }
            if (!ListUtils.isListEmpty(second)) {
                members.addAll(second!!)
            }
            return@zip members
        }
        // Type 1 yields the merged list; any other type yields only the guest query for uid.
        if (type == 1) {
            return queryInvite
        } else {
            return queryGuestList(50, uid)
        }
    }
}
