/*
 * Builds a LuckyGiftMessage from the flat fields of a lucky gift room message, after the base
 * class has parsed the same object.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.model.LuckyGiftMessage

class RoomLuckyGiftAttachment : CustomAttachment {

    var luckyGiftMessage: LuckyGiftMessage? = null

    constructor() : super()

    constructor(type: Int, subType: Int) : super(type, subType)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        val nick = data.getString("nick")
        val outputGold = data.getDouble("outputGold")
        val proportion = data.getDouble("proportion")
        val uid = data.getString("uid")
        val giftName = data.getString("giftName")
        // getIntValue gives 0 for a missing giftNum or raffleRule, whereas getString and getDouble
        // give null.
        val giftNum = data.getIntValue("giftNum")
        val raffleRule = data.getIntValue("raffleRule")
        val giftId = data.getString("giftId")
        // The arguments are positional, so this order must match the LuckyGiftMessage constructor.
        luckyGiftMessage = LuckyGiftMessage(nick, outputGold, proportion, uid, giftName, giftNum, raffleRule, giftId)
    }
}
