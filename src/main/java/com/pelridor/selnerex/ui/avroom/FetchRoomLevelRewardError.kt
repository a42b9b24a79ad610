/*
 * Hands the exception message to onError; a null message becomes "null".
 */
package com.pelridor.selnerex.ui.avroom

fun fetchRoomLevelRewardError(onError: (String) -> Unit, e: Exception) {
    onError.invoke("${e.message}")
}
