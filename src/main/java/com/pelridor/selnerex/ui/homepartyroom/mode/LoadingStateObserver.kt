/*
 * Collects the view model's loading flow into LoadingStateCollector, suspending the caller while
 * the flow emits.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

class LoadingStateObserver(private val fragment: RoomModeDialogFragment) {

    suspend fun observe() {
        RoomModeDialogFragment.getViewModelOf(fragment).loadingFlow.collect(
            LoadingStateCollector(fragment)
        )
    }
}
