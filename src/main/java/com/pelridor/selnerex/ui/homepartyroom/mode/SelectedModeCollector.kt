/*
 * Forwards every selected mode emitted by the view model to RoomModeDialogFragment.updateModeView,
 * passing the fragment along with it.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import kotlinx.coroutines.flow.FlowCollector

class SelectedModeCollector(
    private val fragment: RoomModeDialogFragment
) : FlowCollector<RoomModeDialogViewModel.RoomMode> {

    override suspend fun emit(value: RoomModeDialogViewModel.RoomMode) {
        RoomModeDialogFragment.updateModeView(fragment, value)
    }
}
