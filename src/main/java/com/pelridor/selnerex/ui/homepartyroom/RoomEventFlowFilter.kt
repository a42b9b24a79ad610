package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of room events that drops events whose code is 0. */
class RoomEventFlowFilter(
    private val upstream: Flow<RoomEventV2?>
) : Flow<RoomEventV2?> {
    override suspend fun collect(collector: FlowCollector<RoomEventV2?>) {
        // Each collect wraps its own collector and collects upstream again; nothing is shared
        // between collectors.
        upstream.collect(RoomEventFilterCollector(collector))
    }
}
