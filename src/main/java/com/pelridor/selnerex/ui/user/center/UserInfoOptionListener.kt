/*
 * On confirm, reads activity.isBlockedOf and calls showBlockConfirmFor(info, 0) when it is true,
 * and otherwise calls showBlockOptionsFor(1).
 */
package com.pelridor.selnerex.ui.user.center

import com.pelridor.selnerex.ui.widget.ButtonItemFactory
import com.pelridor.xchat_core.user.bean.UserInfo

import java.util.ArrayList

internal class UserInfoOptionListener(
        private val info: UserInfo,
        private val activity: UserInfoActivity,
        items: ArrayList<*>
) : ButtonItemFactory.ClickListener {
    override fun onConfirm() {
        if (activity.isBlockedOf) {
            activity.showBlockConfirmFor(info, 0)
        } else {
            activity.showBlockOptionsFor(1)
        }
    }
}
