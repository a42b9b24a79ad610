/*
 * Describes a recommended room; outside code can change only followFlag, since the other setters
 * are private.
 */
package com.pelridor.xchat_core.room.bean

class RecommendRoomInfo {
    var avatar: String? = null
        private set
    var followFlag: Boolean = false
    var nick: String? = null
        private set
    var roomUid: Long = 0
        private set

    /**
     * A null avatar or nick prints as null inside the quotes.
     */
    override fun toString(): String {
        return "RecommendRoomInfo{" +
                "avatar='" + avatar + '\''.toString() +
                ", followFlag=" + followFlag +
                ", nick='" + nick + '\''.toString() +
                ", roomUid=" + roomUid +
                '}'.toString()
    }
}
