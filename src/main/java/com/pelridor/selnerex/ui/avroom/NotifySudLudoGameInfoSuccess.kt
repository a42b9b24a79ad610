/*
 * Hands the cached ludoGameInfo, which may be null, to the optional success callback.
 */
package com.pelridor.selnerex.ui.avroom

import com.pelridor.selnerex.ui.ludo.LudoGameInfo

internal inline fun AVRoomViewModel.notifySudLudoGameInfoSuccess(noinline onSuccess: ((LudoGameInfo?) -> Unit)?) {
    onSuccess?.invoke(ludoGameInfo)
}
