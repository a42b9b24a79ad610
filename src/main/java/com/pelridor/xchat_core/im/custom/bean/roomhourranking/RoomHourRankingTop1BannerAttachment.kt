/*
 * Custom attachment for the hourly-ranking top-1 banner: after the base class parses the JSON,
 * Gson maps the same text into message.
 */
package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment

import json.GsonProvider as GsonUtil

/**
 * @className RoomHourRankingTop1BannerAttachment
 * @Description 整点排行榜Top1.II banner自定义附件
 */
class RoomHourRankingTop1BannerAttachment : CustomAttachment {

    lateinit var message: RoomHourRankingTop1BannerMessage

    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
        message = GsonUtil.getGson().fromJson(data.toJSONString(), RoomHourRankingTop1BannerMessage::class.java)
    }

    companion object {
        /**
         * Pairs 100064 with sub-type 3, next to update (1), liquidation (2) and reward tips (4);
         * message is set by hand here, not by parseData.
         */
        fun fake(): RoomHourRankingTop1BannerAttachment = RoomHourRankingTop1BannerAttachment(100064, 3).apply {
            message = RoomHourRankingTop1BannerMessage.fake()
        }
    }
}
