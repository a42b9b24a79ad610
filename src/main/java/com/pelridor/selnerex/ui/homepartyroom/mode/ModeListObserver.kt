/*
 * Collects the view model's mode list flow into ModeListCollector, suspending the caller while the
 * flow emits.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

class ModeListObserver(private val fragment: RoomModeDialogFragment) {

    suspend fun observe() {
        RoomModeDialogFragment.getViewModelOf(fragment).modeListFlow.collect(
            ModeListCollector(fragment)
        )
    }
}
