/*
 * Data class holding four values, with generated value equality, copy and toString.
 */
package com.pelridor.xchat_core.room.bean

data class VideoRoomEndData(
        var liveTime: String?,
        var earnings: Double,
        var watchNum: Int,
        var fansNum: Int
)
