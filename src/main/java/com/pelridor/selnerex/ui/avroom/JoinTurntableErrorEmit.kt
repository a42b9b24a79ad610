/*
 * Sends the exception's message, converted to a string, to the view model's textFlow.
 */
package com.pelridor.selnerex.ui.avroom

class JoinTurntableErrorEmit(private val viewModel: AVRoomViewModel,private val e: Exception) {
    suspend fun run() {
        viewModel.textFlow.emit(e.message.toString())
    }
}
