/*
 * Suspends while collecting errorMessage into a MessageCollector bound to this fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

internal suspend fun RoomModeDialogFragment.observeMessage() {
    roomModeViewModel.errorMessage.collect(MessageCollector(this))
}
