/*
 * Holds a uid and a nickname, packed and parsed under "uid" and "nick".
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

/** 房间提示消息(分享房间、关注房主): second 21 is a share, 22 a follow of the owner. */
class RoomTipAttachment(first: Int, second: Int) : CustomAttachment(first, second) {
    var uid: Long = 0
    var nick: String? = null

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["uid"] = uid
        jsonObject["nick"] = nick
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // A missing uid reads as 0, and a missing nick as null.
        uid = data.getLongValue("uid")
        nick = data.getString("nick")
    }
}
