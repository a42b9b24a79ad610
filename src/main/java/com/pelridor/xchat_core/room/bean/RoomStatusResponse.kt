/*
 * Holds a room's countdown and status code, both defaulting to zero.
 */
package com.pelridor.xchat_core.room.bean

data class RoomStatusResponse(val countdown: Long = 0L,val status: Int =0) {




}
