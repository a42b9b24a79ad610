/*
 * Shows an apply-mic result as a long toast that reads code:message, whether or not the call
 * succeeded.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

suspend fun showApplyMicrophoneConnectResult(result: ServiceResult<Any>) {
    ToastUtils2.showLong("${result.code}:${result.message}")
}
