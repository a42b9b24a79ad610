/*
 * Sends each mic user list from the party view model into the refresh check, cancelling a check
 * that is still running when a newer list arrives.
 */
package com.pelridor.selnerex.ui.homepartyroom

import kotlinx.coroutines.flow.collectLatest

/**
 * 观察连麦用户列表，刷新控制面板
 */
internal class MicUsersUpdateObserver(private val fragment: VideoRoomFragment) {

    suspend fun observe() {
        val lambda = MicUsersUpdateLambda(fragment)
        fragment.partyViewModel().micUsersFlow().collectLatest(lambda::invoke)
    }

}
