/*
 * Emits the response payload to turntableDetailsFlow; the payload must be non-null, or the !!
 * throws NullPointerException before anything is emitted.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class JoinTurntableDetailsEmit(private val viewModel: AVRoomViewModel,private val response: ServiceResult<TurntableDetails>) {
    suspend fun run() {
        viewModel.turntableDetailsFlow.emit(response.data!!)
    }
}
