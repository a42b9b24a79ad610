/*
 * Holds a chat room member as a Realm model with nick, room id and account, built from SDK
 * ChatRoomMember objects one at a time or mapped over a whole list, plus a generator of
 * placeholder records.
 */
package com.pelridor.xchat_core.bean.realm

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.realm.RealmModel

open class ChatRoomMemberDao(
    var nick: String,
) : RealmModel {


    companion object {
        private fun init(member: ChatRoomMember): ChatRoomMemberDao {
            // Nick starts empty and is then overwritten from the member, as are the room id and
            // the account.
            return ChatRoomMemberDao("").also { dao ->
                dao.roomId = member.roomId
                dao.account = member.account
                dao.nick = member.nick

            }
        }


        fun fake(): RealmModel {
            return ChatRoomMemberDao("").also {
                // Room id comes from wall-clock millis and account from nanoTime, so the record
                // carries time-based values rather than empty strings.
                it.roomId = System.currentTimeMillis().toString()
                it.account = System.nanoTime().toString()
            }
        }


        fun initList(chatRoomMemberList: List<ChatRoomMember>): List<ChatRoomMemberDao> {
            return chatRoomMemberList.map {
                init(it)
            }
        }
    }


    var roomId: String = ""


    var account: String = ""

}
