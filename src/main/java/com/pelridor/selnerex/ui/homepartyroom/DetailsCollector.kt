/*
 * Passes each TurntableDetails value emitted by the flow directly to the fragment's applyDetails,
 * unchanged and in emission order.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.result.TurntableDetails
import kotlinx.coroutines.flow.FlowCollector

class DetailsCollector(
    private val fragment: VideoRoomFragment
) : FlowCollector<TurntableDetails> {

    override suspend fun emit(value: TurntableDetails) {
        handleDetails(value)
    }

    private fun handleDetails(details: TurntableDetails) {
        fragment.applyDetails(details)
    }
}
