/*
 * Calls the success callback if present; a null callback does nothing.
 */
package com.pelridor.selnerex.ui.avroom

fun inviteSudLudoGameSuccess(onSuccess: (() -> Unit)?) {
    onSuccess?.invoke()
}
