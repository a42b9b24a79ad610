/*
 * Turns each error message into UI feedback: the fragment's loading dialog is closed first, then
 * the message is shown as a long toast.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(
    private val fragment: VideoRoomFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleErrorMessage(value)
    }

    private fun handleErrorMessage(message: String) {
        fragment.loadingDialog.dismissDialog()
        ToastUtils2.showLong(message)
    }
}
