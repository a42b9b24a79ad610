/*
 * Holds one PK progress update: packData writes the six fields into a JSONObject, and parseData
 * reads them back from the same keys, so the two methods must keep the same key names.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

/**
 * Pk进度
 *
 */
class RoomPkFullAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {


    var giftUrl: String? = null
    var nick: String? = null
    var avatar: String? = null
    /**
     * roomUid and selnerexNo stay 0 until parseData or a caller sets them.
     */
    var roomUid: Long = 0
    var num: Int = 0
    var selnerexNo: Long = 0

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["num"] = num
        data["giftUrl"] = giftUrl
        data["nick"] = nick
        data["avatar"] = avatar
        data["roomUid"] = roomUid
        data["selnerexNo"] = selnerexNo
        return data
    }

    override fun parseData(data: JSONObject) {
        // getIntValue, getString and getLongValue give 0 or null for an absent key, so a payload
        // that lacks any of these five keys resets that field.
        num = data.getIntValue("num")
        giftUrl = data.getString("giftUrl")
        nick = data.getString("nick")
        avatar = data.getString("avatar")
        roomUid = data.getLongValue("roomUid")
        // Guarded so an absent selnerexNo keeps its current value instead of being reset to 0.
        if (data.containsKey("selnerexNo")) {
            selnerexNo = data.getLongValue("selnerexNo")
        }
    }

    /**
     * selnerexNo is not included in this string.
     */
    override fun toString(): String {
        return "RoomPkFullAttachment{" +
                "giftUrl='" + giftUrl + '\''.toString() +
                ", nick='" + nick + '\''.toString() +
                ", avatar='" + avatar + '\''.toString() +
                ", roomUid=" + roomUid +
                ", num=" + num +
                '}'.toString()
    }
}
