package com.pelridor.selnerex.ui.homepartyroom.dialog.more

/**
 * Suspends until the selected-mode flow completes.
 */
internal suspend fun RoomModeDialogFragment.observeSelectedMode() {
    RoomModeDialogFragment.viewModelOf(this).selectedModeFlow().collect(ModeItemCollector(this))
}
