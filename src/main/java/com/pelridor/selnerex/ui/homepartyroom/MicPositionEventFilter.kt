/*
 * Passes on only mic-position events, type 13 with a non-empty list, to the wrapped collector.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

/** 仅放行事件类型为 13 且 [RoomEvent.getMicPositionList] 非空的事件 */
internal class MicPositionEventFilter(
    private val downstream: FlowCollector<RoomEvent>,
) : FlowCollector<RoomEvent> {

    override suspend fun emit(value: RoomEvent) {
        // The null check runs before isNotEmpty, so a missing list is dropped rather than
        // throwing.
        if (value.event == 13 &&
            value.micPositionList != null &&
            value.micPositionList.isNotEmpty()
        ) {
            downstream.emit(value)
        }
    }
}
