/*
 * Watches room task state and switches to each newer value: an inactive room hides the task
 * entrance, a null state changes nothing, anything else shows the entrance.
 */
package com.pelridor.selnerex.ui.homepartyroom

import com.pelridor.selnerex.ui.homepartyroom.level.RoomTaskState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PriteRixRoomFragment.observeRoomTaskState() {
    getRoomTaskViewModel().roomTaskState.collectLatest { taskState: RoomTaskState? ->
        if (!isRoomTaskActive) {
            hideRoomTaskEntrance()
            return@collectLatest
        }
        if (taskState == null) {
            return@collectLatest
        }
        showRoomTaskEntrance(taskState)
    }
}
