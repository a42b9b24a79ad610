/*
 * On OK, closes the current dialog, shows a progress dialog and asks IPraiseCore to cancel the
 * praise for info.uid.
 */
package com.pelridor.selnerex.ui.user.center

import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager

internal class CancelPraiseListener(
        private val info: UserInfo,
        private val activity: UserInfoActivity
) : DialogManager.OkCancelDialogListener {

    override fun onOk() {
        with(activity) {
            // The confirm dialog is dismissed first, and the progress dialog is then shown through
            // the same dialogManager.
            dialogManager.dismissDialog()
            dialogManager.showProgressDialog(this)
        }
        CoreManager.getCore(IPraiseCore::class.java).cancelPraise(info.uid)
    }
}
