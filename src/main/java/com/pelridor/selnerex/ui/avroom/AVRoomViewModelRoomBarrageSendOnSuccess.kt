/*
 * Runs the optional success callback after a barrage send; a null callback is ignored.
 */
package com.pelridor.selnerex.ui.avroom

fun roomBarrageSendOnSuccess(onSuccess: (() -> Unit)?) {
    onSuccess?.invoke()
}
