/*
 * Handles a successful cover unlock by toasting the server result's message and dismissing the
 * given dialog; a null dialog is skipped.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.app.Dialog
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
internal class UnlockCoverSuccessCallback(
    private val dialog: Dialog?
) : (ServiceResult<Any?>) -> Unit {

    override fun invoke(result: ServiceResult<Any?>) {
        ToastUtils.toast(result.message)
        dialog?.dismiss()
    }
}
