/*
 * Carries a turntable notice with gold, nick, avatar and roomUid. packData and parseData use the
 * same four keys, so they mirror each other.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

class RoomTurntableFullAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {

    var gold: Int = 0

    var nick: String? = null

    var avatar: String? = null

    var roomUid: Long = 0

    override fun packData(): JSONObject? {
        val jsonObject = JSONObject()
        jsonObject["gold"] = gold
        jsonObject["nick"] = nick
        jsonObject["avatar"] = avatar
        jsonObject["roomUid"] = roomUid
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // Keys are read without a containsKey check, so an absent gold or roomUid becomes 0 and an
        // absent nick or avatar becomes null.
        gold = data.getIntValue("gold")
        nick = data.getString("nick")
        avatar = data.getString("avatar")
        roomUid = data.getLongValue("roomUid")
    }

    override fun toString(): String {
        return "RoomPkFullAttachment{" +
                ", nick='" + nick + '\''.toString() +
                ", avatar='" + avatar + '\''.toString() +
                ", roomUid=" + roomUid +
                ", gold=" + gold +
                '}'.toString()
    }

}
