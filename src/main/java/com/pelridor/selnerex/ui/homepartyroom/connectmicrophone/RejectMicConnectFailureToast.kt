/*
 * Shows the message of a result typed with MicApplyListResponse in a long toast, falling back to
 * fixed text when the message is null.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

fun rejectMicConnectFailure(result: ServiceResult<MicApplyListResponse>) {
    ToastUtils2.showLong(result.message ?: "unknown error")
}
