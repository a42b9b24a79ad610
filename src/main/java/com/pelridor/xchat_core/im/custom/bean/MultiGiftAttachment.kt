/*
 * Reads a gift sent to several targets into a MultiGiftReceiveInfo and writes it back out.
 * parseData fills the sender, gift and combo fields from "data". It then fills the gift's type,
 * image URLs and price from the local gift catalog through IGiftCore, because parseData does not
 * read them from the message.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo
import com.pelridor.xchat_framework.coremanager.CoreManager

/**
 * Gift message of the room sent to several members at once (first 12).
 */
class MultiGiftAttachment(
    first: Int,
    second: Int
) : CustomAttachment(first, second) {

    var multiGiftRecieveInfo: MultiGiftReceiveInfo? = null

    override fun packData(): JSONObject {
        // With no info, an empty object is returned, so "data" is sent as {} instead of being left
        // out.
        val info = multiGiftRecieveInfo ?: return JSONObject()
        val data = JSONObject()
        data.put("uid", info.uid)
        data.put("giftId", info.giftId)
        data.put("avatar", info.avatar)
        data.put("nick", info.nick)
        data.put("giftNum", info.giftNum)
        // A null targetUids is packed as an empty array.
        data.put("targetUids", JSONArray(info.targetUids?.map { it as Any } ?: emptyList()))
        // allMicroMember travels under the key "type", and parseData reads it back from that same
        // key.
        data.put("type", info.allMicroMember)
        data.put("typeV2", info.typeV2)
        data.put("vipId", info.vipId)
        data.put("comboId", info.comboId)
        data.put("comboCount", info.comboCount)
        data.put("comboFrequencyCount", info.comboFrequencyCount)
        // advancedLevel is written only for an advanced gift. parseData sets isAdvanced exactly
        // when that key is present, so the flag survives a round trip.
        if (info.isAdvanced == true) data.put("advancedLevel", info.advancedLevel)
        data.put("isNamer", info.isNamer)
        return data
    }

    // Keys checked with containsKey keep whatever default MultiGiftReceiveInfo already holds.
    override fun parseData(data: JSONObject) {
        val info = MultiGiftReceiveInfo()
        info.uid = data.getLongValue("uid")
        info.giftId = data.getIntValue("giftId")
        info.avatar = data.getString("avatar")
        info.nick = data.getString("nick")
        info.giftNum = data.getIntValue("giftNum")
        info.newGiftNum = data.getIntValue("newGiftNum")
        // Without a "targetUids" array, the field keeps MultiGiftReceiveInfo's default.
        data.getJSONArray("targetUids")?.let { uids ->
            info.targetUids = (0 until uids.size).map { uids.getLongValue(it) }
        }
        if (data.containsKey("type")) info.allMicroMember = data.getIntValue("type")
        if (data.containsKey("typeV2")) info.typeV2 = data.getIntValue("typeV2")
        if (data.containsKey("vipId")) info.vipId = data.getIntValue("vipId")
        if (data.containsKey("comboId")) info.comboId = data.getLongValue("comboId")
        if (data.containsKey("comboCount")) info.comboCount = data.getLongValue("comboCount")
        if (data.containsKey("comboFrequencyCount")) info.comboFrequencyCount = data.getLongValue("comboFrequencyCount")
        if (data.containsKey("ignoreComboCount")) info.ignoreComboCount = data.getIntValue("ignoreComboCount")
        if (data.containsKey("isNamer")) info.isNamer = data.getBoolean("isNamer")
        if (data.containsKey("advancedLevel")) {
            info.advancedLevel = data.getIntValue("advancedLevel")
            info.isAdvanced = true
        }
        // Type, URLs and price come from the local gift catalog, as for a single gift.
        CoreManager.getCore(IGiftCore::class.java)
            ?.findGiftInfoByIdInSync(info.giftId, info.advancedLevel)
            ?.let {
                // Reached only when the core exists and the catalog finds the gift by id and by
                // the advancedLevel read above. That is why the lookup comes after the keys are
                // read. Otherwise these fields keep their defaults.
                info.giftType = it.giftType
                // Both the optimized URL and the plain URL take the catalog's giftUrl.
                info.giftOptimizedUrl = it.giftUrl
                info.giftUrl = it.giftUrl
                info.svgaUrl = it.vggUrl
                info.goldPrice = it.goldPrice
            }
        // Assigned last, so the attachment exposes the info only once all of it is filled.
        multiGiftRecieveInfo = info
    }

    override fun toString(): String {
        return "MultiGiftAttachment{multiGiftRecieveInfo=$multiGiftRecieveInfo}"
    }
}
