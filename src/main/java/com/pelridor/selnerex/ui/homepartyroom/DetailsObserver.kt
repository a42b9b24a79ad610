/*
 * Suspends while collecting the view model's details flow into a DetailsCollector.
 */
package com.pelridor.selnerex.ui.homepartyroom

class DetailsObserver(
    private val fragment: VideoRoomFragment
) {

    suspend fun observe() {
        fragment.viewModel.details.collect(DetailsCollector(fragment))
    }
}
