/*
 * Hands each emitted online-member list straight to the fragment's updateOnlineMembers, on the
 * dispatcher of the collecting coroutine.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.xchat_core.result.RoomOnlineMember
import kotlinx.coroutines.flow.FlowCollector

internal class OnlineMemberCollector(private val fragment: VideoRoomFragment) : FlowCollector<List<RoomOnlineMember>> {

    override suspend fun emit(value: List<RoomOnlineMember>) {
        onOnlineMembers(value)
    }

    private fun onOnlineMembers(result: List<RoomOnlineMember>) {
        fragment.updateOnlineMembers(result)
    }
}
