/*
 * Carries room notice text under the content key in both directions.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

/**
 * 房间公告
 */

class RoomNoticeAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var content: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        // A null content is packed as an empty string.
        data["content"] = content ?: ""
        return data
    }

    override fun parseData(data: JSONObject) {
        // Without the key, content keeps its current value.
        if (data.containsKey("content")) {
            content = data.getString("content")
        }
    }
}
