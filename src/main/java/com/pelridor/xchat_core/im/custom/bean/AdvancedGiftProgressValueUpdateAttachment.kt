/*
 * Reads the payload of a progress-update custom message into a Message with a user's level and
 * current and next points for an advanced gift, using Gson on the payload's JSON text.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import json.GsonProvider as GsonUtil

class AdvancedGiftProgressValueUpdateAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {

    var message: Message? = null

    /**
     * maxPoints is filled from the JSON key nextPoints, because SerializedName sets the key apart
     * from the Kotlin property name.
     */
    data class Message(
        @SerializedName("advancedLevel")
        var advancedLevel: Int = 1,
        @SerializedName("giftId")
        var giftId: Int,
        @SerializedName("nextPoints")
        val maxPoints: Int = 1,
        @SerializedName("nowPoints")
        val nowPoints: Int,
        @SerializedName("uid")
        val uid: Int
    )
    override fun parseData(data: JSONObject) {
        /**
         * The anonymous TypeToken subclass records the Message type for Gson.
         */
        val itemType = object : TypeToken<Message?>() {}.type
        message = GsonUtil.getGson().fromJson(data.toString(), itemType)
        LogUtil.d("AdvancedGiftLevelUpgradeAttachment", message.toString())
    }

    override fun toJson(flag: Boolean): String {
        return ""
    }
}
