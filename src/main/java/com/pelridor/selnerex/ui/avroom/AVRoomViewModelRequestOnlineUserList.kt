/*
 * Forwards a received online member list into onlineMembersFlow; null input throws before
 * emitting.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.RoomOnlineMember

suspend fun AVRoomViewModel.requestOnlineUserListOnlineMembers(userList: List<RoomOnlineMember>?) {
    onlineMembersFlow.emit(userList!!)
}
