/*
 * Passes each room event from the flow to the fragment's onRoomEventV2, asserting that it is
 * non-null first.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import kotlinx.coroutines.flow.FlowCollector

internal class RoomEventCollector(private val fragment: VideoRoomFragment) : FlowCollector<RoomEventV2?> {

    override suspend fun emit(value: RoomEventV2?) {
        onRoomEvent(value)
    }

    private fun onRoomEvent(event: RoomEventV2?) {
        fragment.onRoomEventV2(event!!)
    }
}
