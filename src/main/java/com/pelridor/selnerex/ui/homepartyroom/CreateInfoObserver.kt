/*
 * Suspends while collecting the view model's createInfo flow, passing each value to a
 * CreateInfoCollector.
 */
package com.pelridor.selnerex.ui.homepartyroom

class CreateInfoObserver(
    private val fragment: VideoRoomFragment
) {

    suspend fun observe() {
        fragment.viewModel.createInfo.collect(CreateInfoCollector(fragment))
    }
}
