/*
 * Calls the fragment's applyToggle once for each emission.
 */
package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.FlowCollector

class ToggleCollector(
    private val fragment: VideoRoomFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleToggle(value)
    }

    /**
     * The Boolean is ignored, so true and false trigger the same call.
     */
    private fun handleToggle(value: Boolean) {
        fragment.applyToggle()
    }
}
