/*
 * On OK, removes the user from the blacklist if blocked is true and otherwise adds them, using
 * activity.getUserIdOf converted to a string as the ID.
 */
package com.pelridor.selnerex.ui.user.center

import com.pelridor.xchat_core.im.friend.IIMFriendCore
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager

class BlackListDialogListener(
        private val core: IIMFriendCore,
        private val blocked: Boolean,
        private val activity: UserInfoActivity
) : DialogManager.AbsOkDialogListener() {
    override fun onOk() {
        if (blocked) {
            core.removeFromBlackList(activity.getUserIdOf.toString())
        } else {
            core.addToBlackList(activity.getUserIdOf.toString())
        }
    }
}
