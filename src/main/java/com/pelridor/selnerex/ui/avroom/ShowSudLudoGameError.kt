/*
 * Shows the result's message as a long toast, or "unknown error" when the message is null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

suspend fun showSudLudoGameError(result: ServiceResult<Any>) {
  ToastUtils2.showLong(result.message ?: "unknown error")
}
