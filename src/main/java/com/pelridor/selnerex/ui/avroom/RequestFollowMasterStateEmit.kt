/*
 * Does the same two steps as FollowMasterStateEmit but takes the flag from the response data,
 * which must be non-null or the first !! throws.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.xchat_framework.http_image.result.ServiceResult

class RequestFollowMasterStateEmit(private val viewModel: AVRoomViewModel,private val response: ServiceResult<Boolean>) {
    suspend fun run() {
        viewModel.loadingFlow.emit(response.data!!)
        viewModel.ludoGameStarted = response.data!!
    }
}
