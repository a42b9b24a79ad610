/*
 * Passes the exception message, or "unknown error" when it is null, to onFail.
 */
package com.pelridor.selnerex.ui.avroom

fun onUsersForLudoInviteException(onFail: ((String) -> Unit)?, e: Exception) {
    onFail?.invoke(e.message ?: "unknown error")
}
