/*
 * Holds the fields of a lucky-gift reward notice, a custom chat message, and turns them into a
 * fastjson object. The constructor passes its two integers straight to CustomAttachment. packData
 * writes six keys. Strings start empty and numbers start at zero until they are set.
 */
package com.pelridor.selnerex.data.netease

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment

class LuckyGiftRewardNoticeMsgAttachment : CustomAttachment {

    @SerializedName("nick")
    var nick: String = ""

    @SerializedName("amount")
    var amount: Double = 0.0

    @SerializedName("proportion")
    var proportion: Double = 0.0

    @SerializedName("giftName")
    var giftName: String = ""

    @SerializedName("giftNum")
    var giftNum: Int = 0

    /**
     * 自定义的构造方法
     */
    constructor(first: Int, second: Int) : super(first, second) {}

    /**
     * 是否是星星礼物
     */
    var isStarLight: Boolean = false

    @SerializedName("language")
    var language: String = ""

    /**
     * 打包消息数据，isStarLight 不参与打包
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        // Each key equals its field's @SerializedName value, so the packed JSON uses the same
        // names as the annotations.
        data.put("nick", nick)
        data.put("amount", amount)
        data.put("proportion", proportion)
        data.put("giftName", giftName)
        data.put("giftNum", giftNum)
        data.put("language", language)
        return data
    }

    override fun toJson(pretty: Boolean): String = ""
}
