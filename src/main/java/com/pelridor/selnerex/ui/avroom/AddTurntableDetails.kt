/*
 * Pushes a turntable details response's payload into the view model's details flow; null data
 * throws.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_framework.http_image.result.ServiceResult

suspend fun AVRoomViewModel.emitTurntableDetails(response: ServiceResult<TurntableDetails>) {
    turntableDetailsFlow.emit(response.data!!)
}
