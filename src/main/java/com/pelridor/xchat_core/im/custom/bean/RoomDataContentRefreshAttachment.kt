/*
 * parseData reads the "content" string into a Message that holds only contentType. fake() builds
 * an attachment with type 100068, subtype 1 and contentType 1, without any parsing.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import json.GsonProvider

class RoomDataContentRefreshAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {

    companion object {
        fun fake(): RoomDataContentRefreshAttachment {
            val attachment = RoomDataContentRefreshAttachment(100068, 1)
            attachment.message = Message(1)
            return attachment
        }
    }

    /**
     * Stays null until parseData or fake() assigns it.
     */
    var message: Message? = null

    override fun parseData(data: JSONObject) {
        val content = data.getString("content")
        val type = object : TypeToken<Message>() {}.type
        message = GsonProvider.getGson().fromJson<Message>(content, type)
    }

    override fun toJson(pretty: Boolean): String {
        return ""
    }

    /**
     * Because every parameter has a default, a no-arg constructor exists, so Gson reading {}
     * yields contentType 1.
     */
    data class Message(var contentType: Int = 1)
}
