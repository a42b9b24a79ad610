/*
 * Suspends while forwarding every mic-state value from the view model to the fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom

internal suspend fun collectMicState(fragment: VideoRoomFragment) {
    fragment.viewModel.micStateFlow.collect(BooleanStateCollector(fragment))
}
