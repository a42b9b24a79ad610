/*
 * Emits the response code and message as a pair to messageFlow; a null response emits a pair of
 * nulls.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class JoinTurntableCodeEmit(private val viewModel: AVRoomViewModel,private val response: ServiceResult<TurntableDetails>?) {
    suspend fun run() {
        viewModel.messageFlow.emit(Pair(response?.code, response?.message))
    }
}
