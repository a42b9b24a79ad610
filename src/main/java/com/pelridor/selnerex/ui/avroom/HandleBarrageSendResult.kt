/*
 * Routes a barrage-send result by code: one code goes to the optional callback, and any other code
 * shows the server message as a long toast.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

internal fun handleBarrageSendResult(
    result: ServiceResult<Any>,
    onBalanceNotEnough: (() -> Unit)?,
) {
    // 10062: balance not enough
    if (result.code == 10062) {
        // If the callback is null, this code shows nothing.
        onBalanceNotEnough?.invoke()
    } else {
        ToastUtils2.showLong(result.message)
    }
}
