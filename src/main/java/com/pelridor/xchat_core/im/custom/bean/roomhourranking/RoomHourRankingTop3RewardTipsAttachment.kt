/*
 * Custom attachment for the top-3 reward tip; it holds no payload of its own, so parseData only
 * defers to the base class.
 */
package com.pelridor.xchat_core.im.custom.bean.roomhourranking

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment

/**
 * @className RoomHourRankingTop3RewardTipsAttachment
 * @Description 用户整点榜Top3排行奖励
 */
class RoomHourRankingTop3RewardTipsAttachment : CustomAttachment {

    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

    override fun parseData(data: JSONObject) {
        super.parseData(data)
    }

    companion object {
        /**
         * Sub-type 4 under the same first value, 100064, as the other hourly-ranking attachments.
         */
        fun fake(): RoomHourRankingTop3RewardTipsAttachment = RoomHourRankingTop3RewardTipsAttachment(100064, 4)
    }
}
