/*
 * Emits the response's data to turntableInitFlow; `!!` throws NullPointerException when the data
 * is null.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.TurntableCreateInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend fun AVRoomViewModel.onTurntableInitResponse(response: ServiceResult<TurntableCreateInfo>) {
    turntableInitFlow.emit(response.data!!)
}
