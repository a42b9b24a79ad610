/*
 * Decodes a banner message with Gson along one of two paths: parseData reads the nested content
 * string and tags the message with second, while parseDataFromSignReward decodes the whole
 * payload. toJson yields an empty string, so this attachment serializes no data.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.pelridor.xchat_framework.util.util.StringUtils3
import java.lang.reflect.Type
import json.GsonProvider as GsonHelper

class QuaviVioServiceBannerAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var message: Message? = null

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        // content holds the message as a JSON string; if it is missing, Gson returns null and the
        // type assignment below is skipped.
        val content = data.getString("content")
        val messageType: Type = object : TypeToken<Message?>() {}.type
        message = GsonHelper.getGson().fromJson(content, messageType)
        // Only this path sets quaviVioType from second; parseDataFromSignReward keeps the default
        // of 1.
        message?.quaviVioType = second
    }

    override fun toJson(send: Boolean): String = ""

    fun parseDataFromSignReward(data: JSONObject) {
        val messageType: Type = object : TypeToken<Message?>() {}.type
        val payload = data.toJSONString()
        message = GsonHelper.getGson().fromJson(payload, messageType)
    }


    data class Message(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("selnerex_no")
        val selnerexNo: Int,
        @SerializedName("giftIcon")
        val giftIcon: String,
        @SerializedName("giftId")
        val giftId: Int,
        @SerializedName("giftName")
        val giftName: String?,
        @SerializedName("giftNameAr")
        val giftNameAr: String?,
        @SerializedName("giftPrice")
        val giftPrice: Int,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("uid")
        val uid: Long,
    ) {
        var quaviVioType = 1

        val ellipsizeNick: String get() {
            // When StringUtils3.length reports more than 10, the nick is cut to its first 10 chars
            // plus an ellipsis, so a 12-char nick shows 10 chars then "…".
            return if (StringUtils3.length(nick) > 10) {
                nick.take(10) + "…"
            } else nick
        }
    }

}
