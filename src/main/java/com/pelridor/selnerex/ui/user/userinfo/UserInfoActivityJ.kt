/*
 * OK handler for the blacklist confirm dialog. When blocked is true, it removes the activity's
 * target user id from the blacklist. Otherwise it adds the uid from getUserInfo2, and does nothing
 * if that info is null. Ids are passed as strings.
 */
package com.pelridor.selnerex.ui.user.userinfo

import com.pelridor.xchat_core.im.friend.IIMFriendCore
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager

class UserInfoActivityJ(
    private val blocked: Boolean,
    private val core: IIMFriendCore,
    private val activity: UserInfoActivity
) : DialogManager.AbsOkDialogListener() {

    override fun onOk() {
        if (blocked) {
            core.removeFromBlackList(activity.getTargetUserId().toString())
        } else {
            activity.getUserInfo2()?.let {
                core.addToBlackList(it.uid.toString())
            }
        }
    }
}
