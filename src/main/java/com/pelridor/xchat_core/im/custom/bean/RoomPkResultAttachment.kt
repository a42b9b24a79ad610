/*
 * Holds the outcome of a room PK: each side's nick, avatar, uid and number, the gift, a rank list,
 * and the nick that uIDViaNick compares. packData and parseData use keys with the same names as
 * the fields. packData leaves out selnerexNo, leftSelnerexNo and rightSelnerexNo, so after a
 * pack-then-parse round trip those three hold whatever values the receiving object already had.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference

/**
 * room pk result
 *
 */
class RoomPkResultAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {


    var type: Int = 0
    var winNum: Int = 0
    var leftNick: String? = null
    var leftAvater: String? = null
    var rightAvater: String? = null
    var rightNick: String? = null
    var giftName: String? = null
    var nick: String? = null
    var avatar: String? = null
    var leftUid: Long = 0
    var rightUid: Long = 0
    /**
     * Each rank entry is a map of string keys to string values. The list starts empty, and a
     * payload with a rank key replaces it rather than merging into it.
     */
    var rank: List<Map<String, String>> = ArrayList()
    var giftUrl: String? = null
    /**
     * selnerexNo is parsed but is neither packed nor used by uIDViaNick.
     */
    var selnerexNo: Long = 0
    var leftSelnerexNo: Long = 0
    var rightSelnerexNo: Long = 0

    /**
     * Returns leftSelnerexNo when nick equals leftNick, with two nulls counting as equal; any other
     * case gives rightSelnerexNo. Example: nick "A" and leftNick "A" give leftSelnerexNo.
     */
    val uIDViaNick: Long
        get() = if (this.nick == leftNick) leftSelnerexNo else rightSelnerexNo

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["type"] = type
        data["winNum"] = winNum
        data["leftNick"] = leftNick
        data["leftAvater"] = leftAvater
        data["rightAvater"] = rightAvater
        data["giftName"] = giftName
        data["rightNick"] = rightNick
        data["rank"] = rank
        data["nick"] = nick
        data["avatar"] = avatar
        data["leftUid"] = leftUid
        data["rightUid"] = rightUid
        data["giftUrl"] = giftUrl
        return data
    }

    override fun parseData(data: JSONObject) {
        // Numeric fields are read only when their key is present, so a missing one keeps its
        // current value. The string fields below become null when their key is missing.
        if (data.containsKey("type")) {
            type = data.getIntValue("type")
        }
        if (data.containsKey("winNum")) {
            winNum = data.getIntValue("winNum")
        }
        leftNick = data.getString("leftNick")
        leftAvater = data.getString("leftAvater")
        rightAvater = data.getString("rightAvater")
        giftName = data.getString("giftName")
        rightNick = data.getString("rightNick")
        nick = data.getString("nick")
        avatar = data.getString("avatar")
        giftUrl = data.getString("giftUrl")
        if (data.containsKey("selnerexNo")) {
            selnerexNo = data.getLongValue("selnerexNo")
        }
        if (data.containsKey("leftSelnerexNo")) {
            leftSelnerexNo = data.getLongValue("leftSelnerexNo")
        }
        if (data.containsKey("rightSelnerexNo")) {
            rightSelnerexNo = data.getLongValue("rightSelnerexNo")
        }
        if (data.containsKey("leftUid")) {
            leftUid = data.getLongValue("leftUid")
        }
        if (data.containsKey("rightUid")) {
            rightUid = data.getLongValue("rightUid")
        }
        if (data.containsKey("rank")) {
            // The array is turned back into JSON text and parsed again so that fastjson returns
            // the typed List of Map of String to String.
            rank = JSON.parseObject(data.getJSONArray("rank").toJSONString(),
                object : TypeReference<List<Map<String, String>>>() {})
        }
    }

    /**
     * The string leaves out avatar and all three selnerex numbers.
     */
    override fun toString(): String {
        return "RoomPkResultAttachment{" +
                "type=" + type +
                ", leftNick='" + leftNick + '\''.toString() +
                ", leftAvater='" + leftAvater + '\''.toString() +
                ", rightAvater='" + rightAvater + '\''.toString() +
                ", rightNick='" + rightNick + '\''.toString() +
                ", giftName='" + giftName + '\''.toString() +
                ", nick='" + nick + '\''.toString() +
                ", winNum=" + winNum +
                ", leftUid=" + leftUid +
                ", rightUid=" + rightUid +
                ", rank=" + rank +
                ", giftUrl=" + giftUrl +
                '}'.toString()
    }
}
