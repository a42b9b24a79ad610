/*
 * Carries a room lucky bag as a custom message attachment. parseData fills luckyBagInfo from
 * incoming JSON through Gson. packData writes it out as a fastjson object with fixed keys.
 * toString wraps the bag's own text.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo

class CreateRoomLuckyBagAttachment(first: Int, second: Int)  : CustomAttachment(first, second) {

    var luckyBagInfo:LuckyBagInfo? = null
    override fun packData(): JSONObject? {
        val jsonObject = JSONObject()
        // Without bag info every field falls back to its default
        val isEmpty = luckyBagInfo == null
        jsonObject["luckyBagsId"] = if (isEmpty) 0L else luckyBagInfo!!.luckyBagsId
        jsonObject["bagType"] = if (isEmpty) "ROOM" else luckyBagInfo!!.bagType
        jsonObject["totalGold"] = if (isEmpty) 0L else luckyBagInfo!!.totalGold
        jsonObject["bagNum"] = if (isEmpty) 0 else luckyBagInfo!!.bagNum
        // The key is remindSecond while the source field is remainSecond, so readers of this JSON
        // must use remindSecond.
        jsonObject["remindSecond"] = if (isEmpty) 0 else luckyBagInfo!!.remainSecond
        jsonObject["uid"] = if (isEmpty) 0L else luckyBagInfo!!.uid
        jsonObject["nick"] = if (isEmpty) "" else luckyBagInfo!!.nick
        jsonObject["avatar"] = if (isEmpty) "" else luckyBagInfo!!.avatar
        // With no bag, hadGrab falls back to true, while every other key falls back to zero, ROOM
        // or an empty string.
        jsonObject["hadGrab"] = if (isEmpty) true else luckyBagInfo!!.isHadGrab
        jsonObject["roomUid"] = if (isEmpty) 0L else luckyBagInfo!!.roomUid
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // A payload Gson cannot parse is printed and skipped, so luckyBagInfo keeps its earlier
        // value.
        try {
            luckyBagInfo = Gson().fromJson(data.toString(), LuckyBagInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return "CreateRoomLuckyBagAttachment{" +
                "luckyBagInfo=" + luckyBagInfo +
                '}'
    }

}
