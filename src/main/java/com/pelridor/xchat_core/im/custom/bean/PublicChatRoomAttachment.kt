/*
 * Carries a room id, message and params string, written and read under the same three keys, so
 * packData output parses back into equal fields.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

class PublicChatRoomAttachment(first: Int, second: Int) : CustomAttachment(first, second) {
    var roomId: String? = null
    var msg: String? = null
    var params: String? = null

    override fun packData(): JSONObject? {
        val data = JSONObject()
        data.put("msg", msg)
        data.put("params", params)
        data.put("roomId", roomId)
        return data
    }

    override fun parseData(data: JSONObject) {
        // On an exception the stack trace is printed and any fields already read keep their new
        // values.
        try {
            roomId = data.getString("roomId")
            msg = data.getString("msg")
            params = data.getString("params")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
