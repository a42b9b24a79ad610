/*
 * Wraps an upstream nullable room-event flow, so each collect call filters through a new
 * RoomEventV2Filter around the given collector.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoomEventV2Flow(
    private val upstream: Flow<RoomEventV2?>,
) : Flow<RoomEventV2?> {

    override suspend fun collect(collector: FlowCollector<RoomEventV2?>) {
        upstream.collect(RoomEventV2Filter(collector))
    }
}
