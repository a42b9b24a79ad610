/*
 * Describes a member operation in a room: who acted, who was acted on, their nicks, the operation
 * code and the user type, packed and parsed as one flat JSON object.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

class RoomRoomMemberAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {

    //主动操作者
    var uid: Long = 0
    //被操作者
    var passiveUid: Long = 0
    //操作类型
    var operation: Int = 0
    //用户类型 1：管理员, 2 普通人
    var type: Int = 0

    var nick: String? = null
    var passiveNick: String? = null

    /**
     * 判断是主动还是被动
     */
    var isInitiative: Boolean = false

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["uid"] = uid
        data["passiveUid"] = passiveUid
        data["operation"] = operation
        data["type"] = type
        data["nick"] = nick
        data["passiveNick"] = passiveNick
        // The flag goes out under the key initiative, not isInitiative, and parseData reads the
        // same key.
        data["initiative"] = isInitiative
        return data
    }

    override fun parseData(data: JSONObject) {
        uid = data.getLongValue("uid")
        passiveUid = data.getLongValue("passiveUid")
        operation = data.getIntValue("operation")
        type = data.getIntValue("type")
        nick = data.getString("nick")
        passiveNick = data.getString("passiveNick")
        // An absent initiative key reads as false, absent numbers read as 0, and absent nicks read
        // as null.
        isInitiative = data.getBooleanValue("initiative")
    }

    companion object {
        const val ADMIN = 1
        const val MEMBER = 2
    }

}
