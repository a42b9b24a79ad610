/*
 * Reports the result of requesting online chat members: the member list on success, or an error
 * string on failure.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.result.RoomOnlineMember

interface IHomeOnlineView : IMvpBaseView {
    fun onRequestChatMemberSuccess(members: List<RoomOnlineMember>)

    fun onRequestChatMemberFail(error: String)
}
