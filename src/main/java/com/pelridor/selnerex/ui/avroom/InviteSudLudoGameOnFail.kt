/*
 * Passes the exception's message to an optional failure callback, or a fallback text if the
 * message is null.
 */
package com.pelridor.selnerex.ui.avroom

class InviteSudLudoGameOnFail(private val onFail: ((String) -> Unit)?, private val e: Exception) {
    suspend fun run() {
        onFail?.invoke(e.message ?: "unknown error")
    }
}
