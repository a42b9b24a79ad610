/*
 * Builds a LuckyGiftFullBannerMessage from the flat fields of a lucky gift full banner message,
 * after the base class has parsed the same object.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.model.LuckyGiftFullBannerMessage

class RoomLuckyGiftFullBannerAttachment : CustomAttachment {
    var luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage? = null

    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        val uid = data.getLong("uid")
        val nick = data.getString("nick")
        val outputGold = data.getDouble("outputGold")
        val proportion = data.getDouble("proportion")
        val giftName = data.getString("giftName")
        val giftId = data.getLong("giftId")
        val roomUid = data.getLong("roomUid")
        val roomType = data.getLong("roomType")
        val avatar = data.getString("avatar")
        // When these keys are absent the values fall back to 0 and "". A "group" key that is
        // present with a null value still yields null.
        val giftNum = if (data.containsKey("giftNum")) data.getIntValue("giftNum") else 0
        val group = if (data.containsKey("group")) data.getString("group") else ""
        // getInteger returns a boxed value, so a missing raffleRule arrives as null rather than 0.
        val raffleRule = data.getInteger("raffleRule")

        luckyGiftFullBannerMessage = LuckyGiftFullBannerMessage(uid, nick, outputGold, proportion, giftName, giftId, roomUid, roomType, avatar, giftNum, group, raffleRule)
    }

}
