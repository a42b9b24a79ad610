/*
 * Signals that the notice should be shown by emitting true on noticeFlow.
 */
package com.pelridor.selnerex.ui.avroom

internal suspend inline fun AVRoomViewModel.emitNoticeVisible() {
    noticeFlow.emit(true)
}
