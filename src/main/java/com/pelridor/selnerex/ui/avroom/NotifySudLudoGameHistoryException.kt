/*
 * Passes an exception's message to an optional callback, or "unknown error" when the message is
 * null.
 */
package com.pelridor.selnerex.ui.avroom

internal inline fun notifySudLudoGameHistoryException(
    noinline onFail: ((String) -> Unit)?,
    e: Exception
) {
    onFail?.invoke(e.message ?: "unknown error")
}
