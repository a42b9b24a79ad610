/*
 * Forwards each mode from the selected-mode flow to the fragment's bindMode, with no filtering or
 * transformation.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import com.pelridor.selnerex.ui.homepartyroom.mode.RoomModeDialogViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ModeItemCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<RoomModeDialogViewModel.RoomMode> {
    override suspend fun emit(value: RoomModeDialogViewModel.RoomMode) {
        fragment.bindMode(value)
    }
}
