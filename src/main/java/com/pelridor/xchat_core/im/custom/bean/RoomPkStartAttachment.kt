/*
 * Carries the start of a PK between two rooms: each side's room uid and url, packed and parsed
 * under keys with the same names.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

/**
 * pk开始封装的实体
 *
 */
class RoomPkStartAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {


    var leftUrl: String? = null
    var rightUrl: String? = null

    /**
     * Both room uids stay 0 until parseData or a caller sets them.
     */
    var leftRoomUid: Long = 0

    var rightRoomUid: Long = 0

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["leftRoomUid"] = leftRoomUid
        data["leftUrl"] = leftUrl
        data["rightRoomUid"] = rightRoomUid
        data["rightUrl"] = rightUrl
        return data
    }

    override fun parseData(data: JSONObject) {
        // No key is checked first, so a payload that lacks one resets that uid to 0 or that url to
        // null.
        leftRoomUid = data.getLongValue("leftRoomUid")
        leftUrl = data.getString("leftUrl")
        rightRoomUid = data.getLongValue("rightRoomUid")
        rightUrl = data.getString("rightUrl")
    }

    override fun toString(): String {
        return "RoomPkStartAttachment{" +
                "leftRoomUid=" + leftRoomUid +
                ", leftUrl='" + leftUrl + '\''.toString() +
                ", rightRoomUid=" + rightRoomUid +
                ", rightUrl='" + rightUrl + '\''.toString() +
                '}'.toString()
    }
}
