/*
 * Decodes a multi-mic blind-box gift payload once with Gson, then derives two lists from it: gift
 * receive infos from GiftReceiveInfoExt.inits, and one prizing message per giftList entry.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.GiftReceiveInfoExt
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import json.GsonProvider as GsonHelper

class MultiMicroBlindBoxGiftReceivedAttachment : CustomAttachment {

    /**
     * All three lateinit fields are assigned only in parseData, so reading one before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var blindBoxGiftReceived: MultiMicroBlindBoxGiftReceived
    lateinit var giftReceiveInfos: List<GiftReceiveInfo>
    lateinit var blindBoxGiftPrizingUserMessages: List<BlindBoxGiftPrizingUserMessage>

    private constructor()

    constructor(first: Int, second: Int) : super(first, second)


    override fun parseData(data: JSONObject) {
        blindBoxGiftReceived = GsonHelper.getGson().fromJson(data.toJSONString(), MultiMicroBlindBoxGiftReceived::class.java)!!
        // This must follow the decode above, because this line and the mapping below both read
        // blindBoxGiftReceived.
        giftReceiveInfos = GiftReceiveInfoExt.inits(blindBoxGiftReceived)
        blindBoxGiftPrizingUserMessages = blindBoxGiftReceived.giftList.map {
            val blindBoxGiftPrizingUserMessage=BlindBoxGiftPrizingUserMessage(3, -1)
            // A gift id the gift core does not know leaves the gift url of that message
            // unset.
            val giftInfo=CoreManager.getCore(IGiftCore::class.java).findGiftInfoByIdInSync(it.giftId.toLong(), 0)
            // Sender nick, vipId and uid come from the top-level payload and repeat in every
            // message, while receiver nick and count come from the entry.
            blindBoxGiftPrizingUserMessage.senderNick=blindBoxGiftReceived.nick
            blindBoxGiftPrizingUserMessage.receiverNick=it.userName
            giftInfo?.let { info -> blindBoxGiftPrizingUserMessage.giftUrl=info.giftUrl }
            blindBoxGiftPrizingUserMessage.giftNum=it.giftNum
            blindBoxGiftPrizingUserMessage.vipId=blindBoxGiftReceived.vipId
            blindBoxGiftPrizingUserMessage.uid=blindBoxGiftReceived.uid
            blindBoxGiftPrizingUserMessage
        }
    }

}
