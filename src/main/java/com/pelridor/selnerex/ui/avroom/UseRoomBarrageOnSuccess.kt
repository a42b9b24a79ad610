/*
 * Runs the success callback if one was given; a null callback does nothing.
 */
package com.pelridor.selnerex.ui.avroom

internal suspend inline fun AVRoomViewModel.useRoomBarrageOnSuccess(noinline onSuccess: (() -> Unit)?) {
    onSuccess?.invoke()
}
