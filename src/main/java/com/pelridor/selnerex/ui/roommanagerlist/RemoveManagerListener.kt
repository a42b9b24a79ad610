/*
 * When the user confirms the dialog, this asks the activity's presenter to change the member's
 * manager mark; cancelling does nothing.
 */
package com.pelridor.selnerex.ui.roommanagerlist

import android.text.TextUtils
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager

class RemoveManagerListener(
    private val member: ChatRoomMember,
    private val activity: RoomManagerListActivity
) : DialogManager.OkCancelDialogListener {

    override fun onCancel() {}

    override fun onOk() {
        // This acts only while a current room exists and the member's account is non-empty, and it
        // passes the account both as a number and as text.
        AvRoomDataManager.get().currentRoomInfo?.takeIf { !TextUtils.isEmpty(member.account) }?.let {
            activity.mvpPresenter.markManagerList(member.account.toLong(), member.account, 2)
        }
    }

}
