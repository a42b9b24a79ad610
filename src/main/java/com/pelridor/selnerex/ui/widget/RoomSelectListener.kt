/*
 * Callback for choosing a room or for clearing the current choice.
 */
package com.pelridor.selnerex.ui.widget

import com.pelridor.xchat_core.room.bean.RoomInfo

interface RoomSelectListener {
    fun onRoomSelected(roomInfo: RoomInfo)

    fun onClear()
}
