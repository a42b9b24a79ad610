/*
 * Custom attachment carrying an hourly-ranking update: parseData runs the base parse, then Gson
 * turns the same JSON text into message. The liquidation fake builder reads rank and roomId from
 * that message.
 */
package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment

import json.GsonProvider as GsonUtil

/**
 * @className RoomHourRankingUpdateAttachment
 * @Description 整点排行榜更新消息自定义附件
 */
class RoomHourRankingUpdateAttachment : CustomAttachment {

    lateinit var message: RoomHourRankingUpdateMessage


    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        message = GsonUtil.getGson().fromJson(data.toJSONString(), RoomHourRankingUpdateMessage::class.java)
    }

    companion object {
        /**
         * Sub-type 1; message is filled by RoomHourRankingUpdateMessage.fake, not by parsing.
         */
        fun fake(): RoomHourRankingUpdateAttachment = RoomHourRankingUpdateAttachment(100064, 1).apply {
            message = RoomHourRankingUpdateMessage.fake()
        }
    }
}
