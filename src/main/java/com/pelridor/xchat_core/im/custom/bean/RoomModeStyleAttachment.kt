/*
 * Reads a room mode style message: after the base class parses the payload, Gson turns the same
 * JSON text into a Style.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import json.GsonProvider as GsonUtils

class RoomModeStyleAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var message: Style? = null

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        val type = object : TypeToken<Style>() {}.type
        message = GsonUtils.get().fromJson<Style>(data.toString(), type)
    }

    override fun toJson(gasp: Boolean): String {
        return ""
    }

    /**
     * A payload without styleType gives a Style whose styleType is null.
     */
    data class Style(@SerializedName("styleType") val styleType: Int?)
}
