/*
 * Pushes the turntable details from a service result onto turntableDetailsFlow; a null data field
 * throws NullPointerException.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_framework.http_image.result.ServiceResult

internal suspend inline fun AVRoomViewModel.emitTurntableResponse(response: ServiceResult<TurntableDetails>) {
    turntableDetailsFlow.emit(response.data!!)
}
