/*
 * Shows the failure's message as a toast when a cover unlock request fails.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
internal object UnlockCoverErrorCallback : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ToastUtils.toast(error.message)
    }
}
