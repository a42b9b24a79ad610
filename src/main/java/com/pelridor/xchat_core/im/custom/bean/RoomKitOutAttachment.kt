/*
 * Carries the kick-from-room message. packData and parseData write and read, under matching keys,
 * the names and uids of the user who kicked and the user who was kicked, plus the owner flag.
 * parseData then logs the parsed result as a warning through toString.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.qualerix.library_utils.log.LogUtil

/**踢出房间的消息*/
class RoomKitOutAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {
    var adminName = "" // 踢人操作发起人的名称
    var kitOutName = "" // 被踢人的名称
    var beKickedUid = "" // 被踢人的uid
    var uid = "" // 踢人操作发起人的uid
    /**
     * Stored and sent under the JSON key "isOwner". getIntValue turns a missing key into 0.
     */
    var owner = 0 // 被踢人是否是房主

    /**
     * Only the value 1 counts as owner, so 0, 2 or a missing key all give false.
     */
    val isOwner: Boolean
        get() = owner == 1

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["adminName"] = adminName
        jsonObject["kitOutName"] = kitOutName
        jsonObject["beKickedUid"] = beKickedUid
        jsonObject["uid"] = uid
        jsonObject["isOwner"] = owner
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        adminName = data.getString("adminName")
        kitOutName = data.getString("kitOutName")
        beKickedUid = data.getString("beKickedUid")
        uid = data.getString("uid")
        owner = data.getIntValue("isOwner")
        LogUtil.w(TAG, toString())
    }

    override fun toString(): String {
        return "RoomKitOutAttachment{" +
                "first=$first" +
                ", second=$second" +
                ", adminName='" + adminName + '\'' +
                ", kitOutName='" + kitOutName + '\'' +
                ", beKickedUid='" + beKickedUid + '\'' +
                ", uid='" + uid + '\'' +
                ", isOwner=" + owner +
                '}'
    }

    companion object {
        const val TAG = "RoomKitOutAttachment"
    }
}
