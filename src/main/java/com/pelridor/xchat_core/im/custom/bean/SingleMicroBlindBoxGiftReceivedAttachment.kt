/*
 * Turns a blind-box gift payload into three views: the decoded receipt, gift receive records built
 * from it, and one winner message per gift. parseData does all the work in that order, because the
 * later two views read the receipt.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.GiftReceiveInfoExt
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import json.GsonProvider as GsonUtil

/**
 * 单麦-盲盒-礼物接收/中奖  SingleMicroBlindBoxGiftReceivedAttachment
 */
class SingleMicroBlindBoxGiftReceivedAttachment : CustomAttachment {
    /**
     * Set only by parseData, so reading it before parsing throws.
     */
    lateinit var blindBoxGiftReceived: SingleMicroBlindBoxGiftReceived
    var blindBoxGiftPrizingUserMessages: List<BlindBoxGiftPrizingUserMessage> = mutableListOf()
    var giftReceiveInfos: List<GiftReceiveInfo> = mutableListOf()

    private constructor() : super()
    constructor(first: Int, second: Int) : super(first, second)

    override fun fromJson(json: JSONObject?) {
        super.fromJson(json)
    }

    override fun parseData(data: JSONObject) {
        // The !! makes a null decode fail here instead of at a later use.
        blindBoxGiftReceived = GsonUtil.getGson().fromJson<SingleMicroBlindBoxGiftReceived>(data.toJSONString(), SingleMicroBlindBoxGiftReceived::class.java)!!
        giftReceiveInfos = GiftReceiveInfoExt.inits(blindBoxGiftReceived)
        //组装房间中奖用户消息
        blindBoxGiftPrizingUserMessages = blindBoxGiftReceived.giftList.map {
            BlindBoxGiftPrizingUserMessage(3, -1).apply {
                val giftInfo = CoreManager.getCore(IGiftCore::class.java)
                    .findGiftInfoByIdInSync(it.giftId, 0)
                senderNick = blindBoxGiftReceived.nick
                receiverNick = blindBoxGiftReceived.targetNick
                // If the gift is not found, or has no image, giftUrl keeps its default.
                giftInfo?.giftUrl?.let { url -> giftUrl = url }
                giftNum = it.giftNum
                vipId = blindBoxGiftReceived.vipId
                uid = blindBoxGiftReceived.uid
            }
        }
    }

}
