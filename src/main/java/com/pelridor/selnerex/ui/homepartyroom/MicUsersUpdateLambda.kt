/*
 * Receives each mic user list and refreshes the control panel only when no user in the list fails
 * isScoreZero; any other list is ignored.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.selnerex.ui.homepartyroom.connectmicrophone.MicConnectUser

internal class MicUsersUpdateLambda(private val fragment: VideoRoomFragment) {

    suspend fun invoke(list: List<MicConnectUser>) {
        // 列表为空或所有连麦用户都满足条件时刷新控制面板
        if (list.all { it.isScoreZero() }) {
            fragment.binding.controlPanel.refresh()
        }
    }

}
