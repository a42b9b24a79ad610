/*
 * Holds the guild's avatar, id, name and president uid. packData writes them and parseData reads
 * them under the same four keys.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject

/**
 * A guild's invitation to a user to become its anchor (first 100029), sent person to person.
 */
class InviteAnchorAttachment(
    first: Int,
    second: Int
) : CustomAttachment(first, second) {

    var guildAvatar: String? = null
    var guildId: Int = 0
    var guildName: String? = null
    var presidentUid: Int = 0

    override fun parseData(data: JSONObject) {
        // An absent string key reads as null, and an absent number as 0.
        guildAvatar = data.getString("guildAvatar")
        guildId = data.getIntValue("guildId")
        guildName = data.getString("guildName")
        presidentUid = data.getIntValue("presidentUid")
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("guildAvatar", guildAvatar)
        data.put("guildId", guildId)
        data.put("guildName", guildName)
        data.put("presidentUid", presidentUid)
        return data
    }
}
