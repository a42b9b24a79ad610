/*
 * Reads the whole payload object into BarrageData after CustomAttachment.parseData has seen it;
 * nothing is taken from a nested field.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import json.GsonProvider

class RoomBarrageAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {
    var barrageData: BarrageData? = null

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        LogUtil.d("CustomAttachment", "------------>" + data.toString())
        val type = object : TypeToken<BarrageData>() {}.type
        // fastjson's toString re-serializes all of data for Gson, so BarrageData keys must sit at
        // the top level; keys without a matching property are ignored.
        barrageData = GsonProvider.getGson().fromJson<BarrageData>(data.toString(), type)
    }

    override fun toJson(pretty: Boolean): String {
        return ""
    }

    /**
     * Every property is nullable and defaults to null, so an absent key reads as null;
     * decorationId being Int? keeps absent distinct from 0.
     */
    class BarrageData {
        @SerializedName("picUrl")
        var picUrl: String? = null

        @SerializedName("nick")
        var nick: String? = null

        @SerializedName("uid")
        var uid: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("avatar")
        var avatar: String? = null

        @SerializedName("decorationId")
        var decorationId: Int? = null

    }
}
