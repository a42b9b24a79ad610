/*
 * Runs the optional success callback after a user is muted; a null callback does nothing.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

suspend fun runMuteUserSuccess(onSuccess: (() -> Unit)?) {
    onSuccess?.invoke()
}
