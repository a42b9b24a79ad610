package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import kotlinx.coroutines.flow.FlowCollector

/** Passes on every room event whose code is not 0. */
class RoomEventFilterCollector(
    private val downstream: FlowCollector<RoomEventV2?>
) : FlowCollector<RoomEventV2?> {
    override suspend fun emit(value: RoomEventV2?) {
        // Null events pass, since value?._event is then null, which is not 0.
        if (value?._event != 0) downstream.emit(value)
    }
}
