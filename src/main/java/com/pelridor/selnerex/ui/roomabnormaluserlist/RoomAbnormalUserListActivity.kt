/*
 * On creation, sets its layout and then asks the NIM chat room service for the online normal
 * members of the room held by AvRoomDataManager. The reply goes to RoomMembersCallback.
 */
package com.pelridor.selnerex.ui.roomabnormaluserlist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager

class RoomAbnormalUserListActivity : AppCompatActivity() {

    private fun loadOnlineMembers() {
        // No request is made when there is no current room.
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId ?: return
        // The room id is passed as a string.
        NIMClient.getService(ChatRoomService::class.java)
            .fetchRoomMembers(roomId.toString(), MemberQueryType.ONLINE_NORMAL, 1, 10)
            .setCallback(RoomMembersCallback())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_room_abnormal_user_list)

        loadOnlineMembers()
    }

    /**
     * The callback is nested rather than inner, so it keeps no reference to the activity while the
     * request is pending.
     */
    class RoomMembersCallback : RequestCallback<List<ChatRoomMember>> {

        override fun onSuccess(chatRoomMembers: List<ChatRoomMember>?) {

        }

        override fun onFailed(code: Int) {

        }

        override fun onException(throwable: Throwable?) {

        }
    }
}
