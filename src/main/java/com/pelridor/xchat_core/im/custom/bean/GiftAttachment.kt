/*
 * Converts a gift-sending event between a GiftReceiveInfo object and a flat fastjson JSONObject
 * for a custom IM attachment. packData writes out the fields of giftRecieveInfo, so that field
 * must be set first or the first !! throws. It then adds display fields (type, URLs, price, video)
 * looked up from the gift core by giftId and advancedLevel. parseData goes the other way: it
 * builds a new GiftReceiveInfo, reads most keys only when they are present, and fills the display
 * fields from the same lookup rather than from the JSON.
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager

/**
 * Fetched once at top level and used by packData, while parseData fetches the core again on each
 * call.
 */
val iGiftCore = CoreManager.getCore(IGiftCore::class.java)

class GiftAttachment(
    first: Int,
    second: Int
) : CustomAttachment(first, second) {
    @JvmField
    var giftRecieveInfo: GiftReceiveInfo? = null

    @JvmField
    var uid: Long = 0L

    override fun packData(): JSONObject {
        val data: JSONObject = JSONObject()
        data.put("uid", giftRecieveInfo!!.uid)
        data.put("giftId", giftRecieveInfo!!.giftId)
        data.put("avatar", giftRecieveInfo!!.avatar)
        data.put("nick", giftRecieveInfo!!.nick)
        data.put("targetUid", giftRecieveInfo!!.targetUid)
        data.put("giftNum", giftRecieveInfo!!.giftNum)
        data.put("targetNick", giftRecieveInfo!!.targetNick)
        data.put("targetAvatar", giftRecieveInfo!!.targetAvatar)
        data.put("roomId", giftRecieveInfo!!.roomId)
        data.put("userNo", giftRecieveInfo!!.userNo)
        data.put("useGiftPurseGold", giftRecieveInfo!!.useGiftPurseGold)
        data.put("userGiftPurseNum", giftRecieveInfo!!.userGiftPurseNum)
        // This is the attachment's own experLevel, not the one on giftRecieveInfo; parseData sets
        // both from the same "experLevel" key.
        data.put("experLevel", experLevel)
        // allMicroMember travels under the key "type", and parseData reads "type" back into
        // allMicroMember, so the two names must stay paired.
        data.put("type", giftRecieveInfo!!.allMicroMember)
        data.put("comboId", giftRecieveInfo!!.comboId)
        data.put("comboCount", giftRecieveInfo!!.comboCount)
        data.put("comboFrequencyCount", giftRecieveInfo!!.comboFrequencyCount)
        data.put("sendTime", giftRecieveInfo!!.sendTime)
        data.put("vipId", giftRecieveInfo!!.vipId)
        data.put("group", giftRecieveInfo!!.group)
        // The flag round-trips through the key's presence: parseData sets isAdvanced to true only
        // when "advancedLevel" exists. For example, isAdvanced false with advancedLevel 3 sends no
        // key, and parsing it back gives isAdvanced false.
        if (giftRecieveInfo!!.isAdvanced) {
            data.put("advancedLevel", giftRecieveInfo!!.advancedLevel)
        }
        iGiftCore?.let {
            // Looks the gift up with advancedLevel, as parseData does. If the core
            // or the gift is missing, the gift keys below are left out of the JSON.
            val giftInfo: GiftInfo? = it.findGiftInfoByIdInSync(giftRecieveInfo!!.giftId, giftRecieveInfo!!.advancedLevel)
            giftInfo?.let {
                data.put("giftType", it.giftType)
                data.put("giftUrl", it.giftUrl)
                data.put("vggUrl", it.vggUrl)
                data.put("goldPrice", it.goldPrice)
                data.put("isVideo", it.isVideo())
                data.put("videoUrl", it.videoUrl)
            }
        }
        data.put("roomType", giftRecieveInfo!!.roomType)
        return data
    }

    override fun parseData(data: JSONObject) {
        // A new object on every call, so nothing from an earlier parse carries over.
        giftRecieveInfo = GiftReceiveInfo()
        // fastjson's getLongValue and getIntValue return 0 for a missing key, and getString
        // returns null, so these unguarded reads never throw on an absent key.
        giftRecieveInfo!!.uid = data.getLongValue("uid")
        uid = giftRecieveInfo!!.uid
        giftRecieveInfo!!.giftId = data.getIntValue("giftId")
        giftRecieveInfo!!.avatar = data.getString("avatar")
        giftRecieveInfo!!.nick = data.getString("nick")
        giftRecieveInfo!!.targetUid = data.getLongValue("targetUid")
        giftRecieveInfo!!.giftNum = data.getIntValue("giftNum")
        // newGiftNum is read here, but packData never writes it.
        giftRecieveInfo!!.newGiftNum = data.getIntValue("newGiftNum")
        giftRecieveInfo!!.targetNick = data.getString("targetNick")
        giftRecieveInfo!!.targetAvatar = data.getString("targetAvatar")
        giftRecieveInfo!!.roomId = data.getString("roomId")
        giftRecieveInfo!!.userNo = data.getString("userNo")
        if (data.containsKey("group")) {
            giftRecieveInfo!!.group = data.getString("group")
        }
        // If the key is absent, advancedLevel keeps GiftReceiveInfo's own default, and the lookup
        // below uses that value.
        if (data.containsKey("advancedLevel")) {
            giftRecieveInfo!!.advancedLevel = data.getIntValue("advancedLevel")
            giftRecieveInfo!!.isAdvanced = true
        }
        if (data.containsKey("isNamer")) {
            giftRecieveInfo!!.isNamer = data.getBoolean("isNamer")
        }
        if (data.containsKey("vipId")) {
            giftRecieveInfo!!.vipId = data.getIntValue("vipId")
        }
        if (data.containsKey("experLevel")) {
            giftRecieveInfo!!.experLevel = data.getIntValue("experLevel")
        }
        if (data.containsKey("useGiftPurseGold")) {
            giftRecieveInfo!!.useGiftPurseGold = data.getIntValue("useGiftPurseGold")
        }
        if (data.containsKey("userGiftPurseNum")) {
            giftRecieveInfo!!.userGiftPurseNum = data.getIntValue("userGiftPurseNum")
        }
        if (data.containsKey("experLevel")) {
            experLevel = data.getIntValue("experLevel")
        }
        if (data.containsKey("group")) {
            giftRecieveInfo!!.group = data.getString("group")
        }
        if (data.containsKey("comboId")) {
            giftRecieveInfo!!.comboId = data.getLongValue("comboId")
        }
        if (data.containsKey("sendTime")) {
            giftRecieveInfo!!.sendTime = data.getLongValue("sendTime")
        }
        if (data.containsKey("comboCount")) {
            giftRecieveInfo!!.comboCount = data.getLongValue("comboCount")
        }
        if (data.containsKey("comboFrequencyCount")) {
            giftRecieveInfo!!.comboFrequencyCount = data.getLongValue("comboFrequencyCount")
        }
        // ignoreComboCount and typeV2 are parse-only; packData sends neither one.
        if (data.containsKey("ignoreComboCount")) {
            val ignoreComboCount = data.getIntValue("ignoreComboCount")
            giftRecieveInfo!!.ignoreComboCount = ignoreComboCount
        }
        if (data.containsKey("type")) {
            val type = data.getIntValue("type")
            giftRecieveInfo!!.allMicroMember = type
        }
        if (data.containsKey("typeV2")) {
            val typeV2 = data.getIntValue("typeV2")
            giftRecieveInfo!!.typeV2 = typeV2
        }

        // This lookup must stay after the "advancedLevel" read, because it is keyed by giftId and
        // advancedLevel. If the core or the gift is missing, giftType, the URLs, goldPrice and the
        // video fields stay unset, and any matching keys in the JSON are ignored.
        val giftCore: IGiftCore? = CoreManager.getCore(IGiftCore::class.java)
        giftCore?.let {
            val giftInfo = it.findGiftInfoByIdInSync(
                giftRecieveInfo!!.giftId, giftRecieveInfo!!.advancedLevel
            )
            giftInfo?.let {
                giftRecieveInfo!!.giftType = it.giftType
                // Both giftOptimizedUrl and giftUrl receive the same giftUrl, and svgaUrl is taken
                // from vggUrl.
                giftRecieveInfo!!.giftOptimizedUrl = it.giftUrl
                giftRecieveInfo!!.giftUrl = it.giftUrl
                giftRecieveInfo!!.svgaUrl = it.vggUrl
                giftRecieveInfo!!.goldPrice = it.goldPrice
                giftRecieveInfo!!.isVideo = it.isVideo()
                giftRecieveInfo!!.videoUrl = it.videoUrl
            }
        }
        // Read after the lookup, and outside it, so roomType is set even when no gift is found.
        if (data.containsKey("roomType")) {
            val roomType = data.getIntValue("roomType")
            giftRecieveInfo!!.roomType = roomType
        }

    }

    override fun toString(): String {
        return "GiftAttachment{" +
                "giftRecieveInfo=" + giftRecieveInfo +
                ", uid='" + uid + '\''.toString() +
                '}'.toString()
    }
}
