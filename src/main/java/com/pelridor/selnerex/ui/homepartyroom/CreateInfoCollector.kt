/*
 * Forwards each TurntableCreateInfo emitted by a flow straight to the fragment's applyCreateInfo,
 * with no filtering, buffering or change.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.result.TurntableCreateInfo
import kotlinx.coroutines.flow.FlowCollector

class CreateInfoCollector(
    private val fragment: VideoRoomFragment
) : FlowCollector<TurntableCreateInfo> {

    override suspend fun emit(value: TurntableCreateInfo) {
        handleCreateInfo(value)
    }

    private fun handleCreateInfo(createInfo: TurntableCreateInfo) {
        fragment.applyCreateInfo(createInfo)
    }
}
