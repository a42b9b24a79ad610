/*
 * Reads who opened a room from the payload and sends nothing back, since packData returns an empty
 * object.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

class OpenRoomNotiAttachment(first: Int, second: Int) : CustomAttachment(first, second) {
    var nick: String? = null
    var uid: Long = 0
    var avatar: String? = null
    override fun packData(): JSONObject? {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
        uid = data.getLongValue("uid")
        nick = data.getString("nick")
        avatar = data.getString("avatar")
        // Nick and avatar from userVo replace the top-level values read just above.
        val userVo = data.getJSONObject("userVo")
        nick = userVo.getString("nick")
        avatar = userVo.getString("avatar")
    }
}
