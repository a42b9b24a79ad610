/*
 * Shows a failed mic-connect accept result's message to the user as a long toast.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

suspend fun showAcceptMicConnectFailure(result: ServiceResult<MicApplyListResponse>) {
    // A null message falls back to fixed text.
    ToastUtils2.showLong(result.message ?: "unknown error")
}
