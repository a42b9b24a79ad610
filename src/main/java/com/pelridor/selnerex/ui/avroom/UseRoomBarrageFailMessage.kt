/*
 * Shows a failed result's server message as a long toast, as given.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun AVRoomViewModel.useRoomBarrageFailMessage(result: ServiceResult<Any>){
    ToastUtils2.showLong(result.message)
}
