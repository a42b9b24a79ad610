/*
 * Shows the given result's message in a long toast; when the message is null, the fixed fallback
 * text appears instead.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

fun quitMicConnectFailure(result: ServiceResult<Any>) {
    ToastUtils2.showLong(result.message ?: "unknown error")
}
