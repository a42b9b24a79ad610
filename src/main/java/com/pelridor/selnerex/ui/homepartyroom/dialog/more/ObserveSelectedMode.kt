/*
 * Suspends while collecting selectedMode into a ModeItemCollector bound to this fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

internal suspend fun RoomModeDialogFragment.observeSelectedMode() {
    roomModeViewModel.selectedMode.collect(ModeItemCollector(this))
}
