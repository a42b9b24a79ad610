/*
 * Maps the whole "data" object to and from a LotteryInfo bean by fastjson's property rules, rather
 * than key by key.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.activity.bean.LotteryInfo

/**
 * Lottery activity message (first 13).
 */
class LotteryAttachment(
    first: Int,
    second: Int
) : CustomAttachment(first, second) {

    var lotteryInfo: LotteryInfo? = null

    override fun parseData(data: JSONObject) {
        lotteryInfo = data.toJavaObject(LotteryInfo::class.java)
    }

    /**
     * With no lotteryInfo, an empty LotteryInfo is packed, so "data" is still sent.
     */
    override fun packData(): JSONObject = JSONObject.toJSON(lotteryInfo ?: LotteryInfo()) as JSONObject
}
