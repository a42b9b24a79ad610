/*
 * Pushes room events into the IM manager's room chat message flow, dropping them when no room is
 * current; both blind-box handlers take that same path.
 */
package com.pelridor.xchat_core.manager.imneteasemannager

import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

fun dispatchRoomEvent(event: RoomEventV2) {
    if (AvRoomDataManager.get().currentRoomInfo == null) return
    // launchIn collects this cold flow on Dispatchers.Default, so the emit runs off the caller's
    // thread; a null target flow means nothing is emitted.
    flow<RoomEventV2> {
        IMNetEaseManager.get().roomChatMessageFlow?.emit(event)

    }.launchIn(CoroutineScope(Dispatchers.Default))
}

fun handleMultiBlindBoxGiftReceived(roomEventV2: RoomEventV2) {
    dispatchRoomEvent(roomEventV2)
}

fun handleSingleBlindBoxGiftReceived(roomEventV2: RoomEventV2) {
    dispatchRoomEvent(roomEventV2)
}
