/*
 * Collects the view model's error message flow into ErrorMessageCollector, suspending the caller
 * for as long as the flow keeps emitting.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

class ErrorMessageObserver(private val fragment: RoomModeDialogFragment) {

    suspend fun observe() {
        RoomModeDialogFragment.getViewModelOf(fragment).errorMessageFlow.collect(
            ErrorMessageCollector(fragment)
        )
    }
}
