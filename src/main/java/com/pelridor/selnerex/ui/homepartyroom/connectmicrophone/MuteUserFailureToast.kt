/*
 * Shows the message of the given result in a long toast, or a fixed fallback text when that
 * message is null.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

fun muteUserFailure(result: ServiceResult<Any>) {
    ToastUtils2.showLong(result.message ?: "unknown error")
}
