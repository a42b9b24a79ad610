/*
 * Suspends while collecting the view model's dismissFlag flow into a DismissCollector.
 */
package com.pelridor.selnerex.ui.homepartyroom

class DismissObserver(
    private val fragment: VideoRoomFragment
) {

    suspend fun observe() {
        fragment.viewModel.dismissFlag.collect(DismissCollector(fragment))
    }
}
