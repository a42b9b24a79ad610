/*
 * Suspends while collecting the view model's errorMessage flow into an ErrorCollector.
 */
package com.pelridor.selnerex.ui.homepartyroom

class ErrorObserver(
    private val fragment: VideoRoomFragment
) {

    suspend fun observe() {
        fragment.viewModel.errorMessage.collect(ErrorCollector(fragment))
    }
}
