/*
 * Handles a successful room reset by showing the server result's message as a toast, then
 * dismissing the owning ResetRoomDialog.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
internal class ResetRequestSuccessCallback(
    private val dialog: ResetRoomDialog
) : (ServiceResult<Any>) -> Unit {

    override fun invoke(result: ServiceResult<Any>) {
        ToastUtils.toast(result.message)
        dialog.dismiss()
    }
}
