/*
 * Forwards room events to the wrapped collector unless their _event field is 0.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import kotlinx.coroutines.flow.FlowCollector

/** 丢弃 `event == 0` 的事件 */
internal class RoomEventV2Filter(
    private val downstream: FlowCollector<RoomEventV2?>,
) : FlowCollector<RoomEventV2?> {

    override suspend fun emit(value: RoomEventV2?) {
        // Null events are forwarded too, since null?._event is null and null != 0.
        if (value?._event != 0) {
            downstream.emit(value)
        }
    }
}
