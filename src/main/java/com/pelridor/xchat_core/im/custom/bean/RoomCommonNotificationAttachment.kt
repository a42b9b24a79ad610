/*
 * Reads the whole payload object into CommonData after CustomAttachment.parseData has seen it.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import json.GsonProvider

class RoomCommonNotificationAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {

    var commonData: CommonData? = null

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        val type = object : TypeToken<CommonData>() {}.type
        commonData = GsonProvider.getGson().fromJson<CommonData>(data.toString(), type)
    }

    override fun toJson(pretty: Boolean): String {
        return ""
    }

    /**
     * All three properties are nullable, so absent keys read as null; a targetUid beyond the Int
     * range fails the Gson parse.
     */
    class CommonData {

        @SerializedName("targetUid")
        var targetUid: Int? = null

        @SerializedName("msgType")
        var msgType: Int? = null

        @SerializedName("message")
        var message: String? = null

    }
}
