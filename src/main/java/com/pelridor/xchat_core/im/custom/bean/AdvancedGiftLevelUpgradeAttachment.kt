/*
 * Turns the JSON payload of an incoming custom message into a Message with a user's advanced gift
 * level, current points and points for the next level, then logs it.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.qualerix.library_utils.log.LogUtil
import json.GsonProvider as GsonUtil

class AdvancedGiftLevelUpgradeAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var message: Message? = null

    data class Message(
        var uid: Long = 0,
        var giftId: Long = 0,
        var giftIcon: String? = null,
        var advancedLevel: Int = 0,
        var points: Int = 0,
        var nextPoints: Int = 0,
        var labelUrl: String? = null
    )
    override fun parseData(data: JSONObject) {
        val itemType = object : TypeToken<Message?>() {}.type
        /**
         * The fastjson object is turned back into text so Gson can map it, and keys missing from
         * the payload keep Message's defaults.
         */
        message = GsonUtil.getGson().fromJson(data.toString(), itemType)
        LogUtil.d("AdvancedGiftLevelUpgradeAttachment", message.toString())
    }

    override fun toJson(flag: Boolean): String {
        return ""
    }
}
