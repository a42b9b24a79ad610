/*
 * Collects the view model's page index flow into PositionCollector, suspending the caller while it
 * emits.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

class PositionObserver(private val fragment: RoomModeDialogFragment) {

    suspend fun observe() {
        RoomModeDialogFragment.getViewModelOf(fragment).pageIndexFlow.collect(
            PositionCollector(fragment)
        )
    }
}
