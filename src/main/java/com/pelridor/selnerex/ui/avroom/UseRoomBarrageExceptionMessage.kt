/*
 * Toasts a caught exception's message; a null message becomes the text null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.util.util.ToastUtils2

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun AVRoomViewModel.useRoomBarrageExceptionMessage(e: Exception) {
    ToastUtils2.showLong(e.message.toString())
}
