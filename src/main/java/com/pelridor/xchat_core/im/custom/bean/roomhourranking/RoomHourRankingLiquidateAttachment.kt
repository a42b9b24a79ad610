/*
 * Wraps an hourly-ranking liquidation payload as a custom attachment: parseData first lets the
 * base class read the JSON, then Gson re-parses the same JSON text into message. The two fake
 * builders skip parsing and assign message directly, one with generated values and one seeded from
 * an update attachment.
 */
package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment

import json.GsonProvider as GsonUtil

/**
 * @className RoomHourRankingLiquidateAttachment
 * @Description 整点排行榜清算消息自定义附件
 */
class RoomHourRankingLiquidateAttachment : CustomAttachment {
    /**
     * Unset until parseData or a fake builder assigns it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: RoomHourRankingLiquidateMessage

    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        message = GsonUtil.getGson().fromJson(data.toJSONString(), RoomHourRankingLiquidateMessage::class.java)
    }

    companion object {
        fun fake(): RoomHourRankingLiquidateAttachment = RoomHourRankingLiquidateAttachment(100064, 2).apply {
            message = RoomHourRankingLiquidateMessage.fake()
        }
        /**
         * Keeps rank and roomId from the given update message; every other field is generated.
         */
        fun fake(roomHourRankingUpdateAttachment: RoomHourRankingUpdateAttachment): RoomHourRankingLiquidateAttachment = RoomHourRankingLiquidateAttachment(100064, 2).apply {
            message = RoomHourRankingLiquidateMessage.fake(roomHourRankingUpdateAttachment)
        }
    }
}
