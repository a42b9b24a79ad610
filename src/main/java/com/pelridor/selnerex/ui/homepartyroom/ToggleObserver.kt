package com.pelridor.selnerex.ui.homepartyroom

class ToggleObserver(
    private val fragment: VideoRoomFragment
) {

    /**
     * Suspends until toggle completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        fragment.viewModel.toggle.collect(ToggleCollector(fragment))
    }
}
