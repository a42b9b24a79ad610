/*
 * Logs a room task collect exception and passes its message, or "null", to onError.
 */
package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil

internal fun reportRoomTaskCollectError(
    e: Exception,
    onError: (String) -> Unit,
    ) {
    LogUtil.i("AVRoomViewModel", "roomTaskCollectFragments error:${e.message}")
    onError.invoke(e.message.toString())
}
