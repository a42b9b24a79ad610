/*
 * Reads the "content" string of the payload into a Message, then replaces its labelUrl with the
 * result of DESUtils.DESAndBase64Decrypt under DESUtils.giftCarSecret. Parsing and decryption
 * happen in that order inside parseData, so labelUrl holds the decrypted value only after
 * parseData returns. The companion fake() sends an embedded JSON literal through the same
 * Gson-then-decrypt steps and returns the Message directly.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.utils.DESUtils
import json.GsonProvider

class RoomActivitySVGABannerNoticeAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {

    /**
     * Stays null until parseData runs; parseData is the only code here that assigns it.
     */
    var message: Message? = null

    override fun parseData(data: JSONObject) {
        val content = data.getString("content")
        // Message is not generic, so this TypeToken resolves to the same type as
        // Message::class.java.
        val type = object : TypeToken<Message>() {}.type
        // Gson fills the fields reflectively, so a key missing from content can leave a non-null
        // Kotlin property such as labelUrl holding null without any Kotlin null check failing.
        message = GsonProvider.getGson().fromJson<Message>(content, type)
        LogUtil.d("RoomActivitySVGABannerNoticeAttachment", "$message")
        val decrypt = DESUtils.DESAndBase64Decrypt(message?.labelUrl, DESUtils.giftCarSecret)
        // labelUrl is a var so the decrypted text can overwrite the encrypted text in place; the
        // safe call skips this when message is null.
        message?.labelUrl = decrypt
        LogUtil.d("RoomActivitySVGABannerNoticeAttachment", "$message, $decrypt")
    }

    override fun toJson(pretty: Boolean): String {
        return ""
    }

    /**
     * Each property is bound to the JSON key of the same name; replaceText nests a second string
     * map under each key, as in fake() where each inner map has the keys t, s and c.
     */
    data class Message(
            @SerializedName("labelUrl")
            var labelUrl: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("replacePic")
            val replacePic: Map<String, String>,
            @SerializedName("replaceText")
            val replaceText: Map<String, Map<String, String>>,
            @SerializedName("skipType")
            val skipType: Int,
            @SerializedName("skipUid")
            val skipUid: Long,
            @SerializedName("skipUrl")
            val skipUrl: String
    ) {

        /**
         * Quotes the string fields, unlike the toString a data class would generate, so empty and
         * missing values are easier to tell apart in the log lines of parseData.
         */
        override fun toString(): String {
            return "Message(labelUrl='$labelUrl', name='$name', replacePic=$replacePic, replaceText=$replaceText, skipType=$skipType, skipUid=$skipUid, skipUrl='$skipUrl')"
        }

        companion object {
            fun fake(): Message {
                val json =
                        "{\"name\":\"testAr\",\"labelUrl\":\"WDEVgFVF9xqiu1n7Ae0MiEOR5wvZNmXMcuwEWIsWGPzy+MAuXbZ7/KsqQCMgrDhkV6hNJieaIQM\\u003d\",\"skipType\":2,\"skipUrl\":\"baidu.com\",\"skipUid\":95000836,\"replacePic\":{\"user-image_1\":\"https://resources.example/95000762_1694590348000456fecac72db7f1441ce8c0d287da0a6\",\"reward-image_1\":\"https://pic.example/FumIkjH6NQYlqwkLIq-KcZSGZJDx?imageslim\"},\"replaceText\":{\"reward-name_1\":{\"t\":\"矮星礼物\",\"s\":12,\"c\":\"FFFFFF\"},\"activity-title_1\":{\"t\":\"超级活动\",\"s\":12,\"c\":\"FFFFFF\"},\"other-text_1\":{\"t\":\"其他文字\",\"s\":12,\"c\":\"FFFFFF\"},\"user-name_1\":{\"t\":\"用户名字\",\"s\":12,\"c\":\"FFFFFF\"}}}"
                val type = object : TypeToken<Message>() {}.type
                val message = GsonProvider.getGson().fromJson<Message>(json, type)
                val decrypt =
                        DESUtils.DESAndBase64Decrypt(message?.labelUrl, DESUtils.giftCarSecret)
                message.labelUrl = decrypt
                return message!!
            }

        }

    }
}
