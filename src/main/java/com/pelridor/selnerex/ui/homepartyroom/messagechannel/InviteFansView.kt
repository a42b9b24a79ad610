/*
 * Adds to IMvpBaseView one result callback taking a chat-room message and a position, with an
 * empty default body.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

interface InviteFansView : IMvpBaseView {
    fun onInviteFansResult(message: ChatRoomMessage, pos: Int) {
    }

}
