/*
 * Carries the room data needed before showing the gift purchase screen: the mic queue map, the
 * selected chat room member (which may be null), and the current user's id, VIP grade and CP
 * level. create builds it from a UserInfo plus the room state.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.util.SparseArray
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.user.bean.UserInfo

data class RoomGiftPurchasePreloadModel(

    val mMicQueueMemberMap: SparseArray<RoomQueueInfo>,

    val chatRoomMember: ChatRoomMember?,

    val cpLevel: Int,

    val currentUserId: Long,

    val currentUserVipId: Int

) {

    companion object {

        /**
         * Reads realVipGrade, cpLevel and uid from currentUserInfo; the queue map and member are
         * stored as passed, without copying.
         */
        fun create(
            mMicQueueMemberMap: SparseArray<RoomQueueInfo>,
            member: ChatRoomMember?,
            currentUserInfo: UserInfo
        ): RoomGiftPurchasePreloadModel {
            return RoomGiftPurchasePreloadModel(
                currentUserVipId = currentUserInfo.realVipGrade,
                mMicQueueMemberMap = mMicQueueMemberMap,
                chatRoomMember = member,
                cpLevel = currentUserInfo.cpLevel,
                currentUserId = currentUserInfo.uid
            )
        }
    }
}
