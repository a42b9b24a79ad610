/*
 * Carries the egg-smashing room message. packData writes the time, room owner id, avatar and title
 * into a fastjson object under fixed keys. parseData reads the same four keys back, so the two
 * methods must stay in step.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

/**砸蛋的消息*/
class RoomEggAttachment(type: Int, subType: Int) : CustomAttachment(type, subType) {
    /**
     * 砸蛋时间
     */
    var eggTime = 0
    /**
     * 房主id
     */
    var roomUid = 0
    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 标题
     */
    var title: String? = null

    var eggLevel = 0

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["time"] = eggTime
        jsonObject["roomUid"] = roomUid
        jsonObject["avatar"] = avatar
        jsonObject["title"] = title
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // The JSON key is "time", not "eggTime". getIntValue yields 0 when the key is missing, so
        // an absent time reads as 0.
        eggTime = data.getIntValue("time")
        roomUid = data.getIntValue("roomUid")
        avatar = data.getString("avatar")
        title = data.getString("title")
    }

    override fun toString(): String {
        return "RoomEggAttachment{" +
                "eggTime=" + eggTime +
                ", roomUid=" + roomUid +
                ", avatar='" + avatar + '\'' +
                ", title='" + title + '\'' +
                ", eggLevel=" + eggLevel +
                '}'
    }
}
