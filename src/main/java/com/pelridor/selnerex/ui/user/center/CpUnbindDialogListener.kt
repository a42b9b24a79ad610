/*
 * On OK, shows a progress dialog and asks the activity's presenter to unbind info.cpUid. The cast
 * throws ClassCastException if the presenter is not a UserInfoPresenter.
 */
package com.pelridor.selnerex.ui.user.center

import com.pelridor.selnerex.mvp.user.presenter.UserInfoPresenter
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.user.bean.UserInfo

internal class CpUnbindDialogListener(
        private val info: UserInfo,
        private val activity: UserInfoActivity

) : DialogManager.OkCancelDialogListener {
    override fun onOk() {
        with(activity) {

            dialogManager.showProgressDialog(activity)
            (mvpPresenter as UserInfoPresenter).unbindCp(info.cpUid)
        }
    }
}
