/*
 * Emits the follow flag to loadingFlow, then stores the same flag as ludoGameStarted on the view
 * model.
 */
package com.pelridor.selnerex.ui.avroom

class FollowMasterStateEmit(private val viewModel: AVRoomViewModel,private val isFollow: Boolean) {
    suspend fun run() {
        viewModel.loadingFlow.emit(isFollow)
        viewModel.ludoGameStarted = isFollow
    }
}
