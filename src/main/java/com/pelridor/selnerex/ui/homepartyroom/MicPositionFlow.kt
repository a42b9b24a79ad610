/*
 * Wraps an upstream room-event flow so that each collect call sees only mic-position events,
 * through a new filter.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.RoomEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MicPositionFlow(
    private val upstream: Flow<RoomEvent>,
) : Flow<RoomEvent> {

    override suspend fun collect(collector: FlowCollector<RoomEvent>) {
        upstream.collect(MicPositionEventFilter(collector))
    }
}
