/*
 * Collects the view model's selected mode flow into SelectedModeCollector, suspending the caller
 * while the flow emits.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

class SelectedModeObserver(private val fragment: RoomModeDialogFragment) {

    suspend fun observe() {
        RoomModeDialogFragment.getViewModelOf(fragment).selectedModeFlow.collect(
            SelectedModeCollector(fragment)
        )
    }
}
