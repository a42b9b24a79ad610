/*
 * Marks the countdown as ended by setting ludoCountdownFlow to -1, then starts the game only for
 * ludo players.
 */
package com.pelridor.selnerex.ui.avroom

class LudoCountdownEnd(private val viewModel: AVRoomViewModel) {
    suspend fun run() {
        viewModel.ludoCountdownFlow.value = -1
        if (viewModel.isLudoPlayer()) {
            viewModel.startSudLudoGame()
        }
    }
}
