/*
 * Feeds each Boolean from a flow into the fragment's mic-state update, always passing true as the
 * second argument.
 */
package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStateCollector(
    private val fragment: VideoRoomFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applyMicState(value)
    }

    private fun applyMicState(micInState: Boolean) {
        fragment.updateMicState(micInState, true)
    }
}
