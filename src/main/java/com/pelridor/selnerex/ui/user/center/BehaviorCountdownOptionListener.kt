/*
 * On confirm, calls confirmBehaviorBlockFor(info, 0) when behaviorCountdown is above zero, and
 * otherwise calls showBlockOptionsFor(3).
 */
package com.pelridor.selnerex.ui.user.center

import com.pelridor.selnerex.ui.widget.ButtonItemFactory
import com.pelridor.xchat_core.user.bean.UserInfo

import java.util.ArrayList

internal class BehaviorCountdownOptionListener(
        private val info: UserInfo,
        private val activity: UserInfoActivity,
        items: ArrayList<*>
) : ButtonItemFactory.ClickListener {

    override fun onConfirm() {
        // Zero or a negative countdown both take the else branch.
        if (info.behaviorCountdown > 0) {
            activity.confirmBehaviorBlockFor(info, 0)
        } else {
            activity.showBlockOptionsFor(3)
        }
    }

}
