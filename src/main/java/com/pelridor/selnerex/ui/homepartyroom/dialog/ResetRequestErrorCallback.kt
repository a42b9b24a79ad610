/*
 * Shows the failure's message as a toast when a room reset request fails.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
internal object ResetRequestErrorCallback : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ToastUtils.toast(error.message)
    }
}
