/*
 * Routes single and multi blind-box gift room events into the chat message flow of
 * IMNetEaseManager through one shared dispatch function.
 */
@file:JvmName("DispatchFuncsKt")

package com.pelridor.xchat_core.manager.imneteasemannager

import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

fun handleSingleBlindBoxGiftReceived(roomEventV2: RoomEventV2) {
    dispatchRoomEvent(roomEventV2)
}

fun handleMultiBlindBoxGiftReceived(roomEventV2: RoomEventV2) {
    dispatchRoomEvent(roomEventV2)
}

fun dispatchRoomEvent(event: RoomEventV2) {
    // Events are dropped when no room is current. The emit runs in a new Default-dispatcher scope,
    // so the caller does not suspend, and it is skipped when the flow is null.
    if (AvRoomDataManager.get().currentRoomInfo != null) {
        flow<RoomEventV2> {
            IMNetEaseManager.get().roomChatMessageFlow?.emit(event)
        }.launchIn(CoroutineScope(Dispatchers.Default))
    }

}
