/*
 * Shows a failed result's message in a long toast, or fixed fallback text when the message is
 * null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun AVRoomViewModel.updateSudLudoGameFailMessage(result: ServiceResult<Any>) {
    ToastUtils2.showLong(result.message ?: "unknown error")
}
