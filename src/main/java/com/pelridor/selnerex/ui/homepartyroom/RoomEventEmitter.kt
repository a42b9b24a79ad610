package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.manager.imneteasemannager.RoomEventV2
import kotlinx.coroutines.flow.FlowCollector

/** Hands every collected room event to the fragment. */
internal class RoomEventEmitter(private val fragment: PriteRixRoomFragment) : FlowCollector<RoomEventV2?> {
  override suspend fun emit(value: RoomEventV2?) {
    // Every event reaching this collector must be non-null.
    fragment.handleRoomEvent(value!!)
  }
}
