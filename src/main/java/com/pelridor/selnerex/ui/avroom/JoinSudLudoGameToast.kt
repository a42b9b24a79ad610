/*
 * Shows a long toast with the result's message, or a fallback text when the message is null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

class JoinSudLudoGameToast(private val result: ServiceResult<Any>) {
    suspend fun run() {
        ToastUtils2.showLong(result.message ?: "unknown error")
    }
}
