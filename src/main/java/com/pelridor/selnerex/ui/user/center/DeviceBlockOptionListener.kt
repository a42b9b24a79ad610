/*
 * On confirm, calls confirmDeviceBlockFor(info, 0) when info.isDeviceBlock is true, and otherwise
 * calls showBlockOptionsFor(2).
 */
package com.pelridor.selnerex.ui.user.center

import com.pelridor.selnerex.ui.widget.ButtonItemFactory
import com.pelridor.xchat_core.user.bean.UserInfo

import java.util.ArrayList

internal class DeviceBlockOptionListener(
        private val info: UserInfo,
        private val activity: UserInfoActivity,
        items: ArrayList<*>
) : ButtonItemFactory.ClickListener {

    override fun onConfirm() {
        if (info.isDeviceBlock) {
            activity.confirmDeviceBlockFor(info, 0)
        } else {
            activity.showBlockOptionsFor(2)
        }
    }

}
