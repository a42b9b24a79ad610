/*
 * Carries a single type value for a room screen update, packed and parsed under the type key.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

/**
 * 房间数据更新
 *
 */
class RoomScreenAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {


    var type: Int = 0

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["type"] = type
        return data
    }

    override fun parseData(data: JSONObject) {
        // A payload without type sets it to 0.
        type = data.getIntValue("type")
    }

    override fun toString(): String {
        return "RoomScreenAttachment{" +
                "type=" + type +
                '}'.toString()
    }
}
