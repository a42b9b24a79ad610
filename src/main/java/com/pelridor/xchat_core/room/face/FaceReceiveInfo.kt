package com.pelridor.xchat_core.room.face

/**
 * A face sent in the room: who sent it, which face, and for a game face the result images drawn.
 */
class FaceReceiveInfo {
    var uid: Long = 0L
    var nick: String? = null
    var faceId: Int = 0
    var resultIndexes: List<Int> = emptyList()
}
