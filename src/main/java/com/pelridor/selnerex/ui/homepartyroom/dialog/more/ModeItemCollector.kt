package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import kotlinx.coroutines.flow.FlowCollector

internal class ModeItemCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<RoomModeDialogViewModel.RoomModeItem> {
    /**
     * Each emitted selection is rebound, with no deduplication here.
     */
    override suspend fun emit(value: RoomModeDialogViewModel.RoomModeItem) {
        RoomModeDialogFragment.callBindMode(fragment, value)
    }
}
