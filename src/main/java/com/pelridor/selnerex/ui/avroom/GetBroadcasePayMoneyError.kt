/*
 * Emits the exception message into the view model's textFlow; a null message gives "null".
 */
package com.pelridor.selnerex.ui.avroom

suspend inline fun getBroadcasePayMoneyError(
    mViewModel: AVRoomViewModel,
    e: Exception
) {
    mViewModel.textFlow.emit("${e.message}")
}
