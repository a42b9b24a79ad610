/*
 * Turns a blind-box receipt, for one mic or several, into the list of GiftReceiveInfo shown for
 * it. Each drawn gift is looked up in the local gift table through
 * IGiftCore.findGiftInfoByIdInSync at level 0, so its pictures and type come from the stored gift,
 * and an id with no row is skipped. The box itself is appended last through the matching private
 * init. Single-mic entries set allMicroMember to 1 and multi-mic entries to 0. Only drawn entries
 * can use the track animation, and only when their stored gift has no vgg picture.
 */
package com.pelridor.xchat_core.gift

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.im.custom.bean.MultiMicroBlindBoxGiftReceived
import com.pelridor.xchat_core.im.custom.bean.SingleMicroBlindBoxGiftReceived
import com.pelridor.xchat_framework.coremanager.CoreManager

object GiftReceiveInfoExt {
    const val TAG = "GiftReceiveInfoExt"

    /**
     * Example: three drawn gifts, one with an unknown id, plus a known box id give three entries:
     * the two found draws in giftList order, then the box.
     */
    fun inits(multiGiftReceiveInfo: SingleMicroBlindBoxGiftReceived): List<GiftReceiveInfo> {
        val giftList = multiGiftReceiveInfo.giftList.mapNotNull {
            GiftReceiveInfo().apply {
                // A drawn gift id that is not found locally is skipped, like the box entry below.
                val giftInfo = CoreManager.getCore(IGiftCore::class.java)
                    .findGiftInfoByIdInSync(it.giftId, 0) ?: return@mapNotNull null
                uid = multiGiftReceiveInfo.uid
                giftNum = it.giftNum
                newGiftNum = it.giftNum
                // Each drawn entry is addressed to that draw's own uid, while the sender fields
                // come from the receipt.
                targetUid = it.uid
                nick = multiGiftReceiveInfo.nick
                giftId = giftInfo.giftId
                giftUrl = giftInfo.giftUrl
                giftOptimizedUrl = giftInfo.giftUrl
                svgaUrl = giftInfo.vggUrl
                avatar = multiGiftReceiveInfo.avatar
                allMicroMember = 1
                giftType = giftInfo.giftType
                useGiftTrackAnimation = !giftInfo.hasVggPic
            }
        }.toMutableList()
        // The box entry goes last and only if its id is found; an unknown id is skipped without
        // error.
        CoreManager.getCore(
            IGiftCore::class.java
        ).findGiftInfoByIdInSync(multiGiftReceiveInfo.giftId, 0)?.let {
            giftList.add(init(it, multiGiftReceiveInfo))
        }
        return giftList
    }

    /**
     * The box entry names the sender as its own target: targetUid is the receipt's uid, with the
     * receipt's targetNick. It carries the receipt's combo fields, which the drawn entries do not
     * set.
     */
    private fun init(
        it: GiftInfo,
        receivedInfo: SingleMicroBlindBoxGiftReceived
    ): GiftReceiveInfo {
        return GiftReceiveInfo().apply {
            uid = receivedInfo.uid
            giftNum = receivedInfo.giftNum
            newGiftNum = receivedInfo.giftNum
            targetNick = receivedInfo.targetNick
            targetUid = receivedInfo.uid
            nick = receivedInfo.nick
            giftId = it.giftId
            avatar = receivedInfo.avatar
            allMicroMember = 1
            giftType = it.giftType
            svgaUrl = it.vggUrl
            giftUrl = it.giftUrl
            giftOptimizedUrl = it.giftUrl
            comboId = receivedInfo.comboId
            comboCount = receivedInfo.comboCount
            comboFrequencyCount = receivedInfo.comboFrequencyCount
            useGiftTrackAnimation = false
        }
    }

    /**
     * Same flow as the single-mic overload, except that each found draw is logged and
     * allMicroMember is 0.
     */
    fun inits(multiGiftReceiveInfo: MultiMicroBlindBoxGiftReceived): List<GiftReceiveInfo> {
        val giftList = multiGiftReceiveInfo.giftList.mapNotNull {
            GiftReceiveInfo().apply {
                val giftInfo = CoreManager.getCore(IGiftCore::class.java)
                    .findGiftInfoByIdInSync(it.giftId, 0) ?: return@mapNotNull null
                LogUtil.d(
                    TAG,
                    "blind-box-get-gift: ${it.giftId}, ${giftInfo.giftId}, ${giftInfo.giftName}, ${giftInfo.giftUrl}"
                )
                uid = multiGiftReceiveInfo.uid
                giftNum = it.giftNum
                newGiftNum = it.giftNum
                targetUid = it.uid
                nick = multiGiftReceiveInfo.nick
                giftId = giftInfo.giftId
                svgaUrl = giftInfo.vggUrl
                giftOptimizedUrl = giftInfo.giftUrl
                giftUrl = giftInfo.giftUrl
                avatar = multiGiftReceiveInfo.avatar
                allMicroMember = 0
                giftType = giftInfo.giftType
                useGiftTrackAnimation = !giftInfo.hasVggPic
            }
        }.toMutableList()
        CoreManager.getCore(
            IGiftCore::class.java
        ).findGiftInfoByIdInSync(multiGiftReceiveInfo.giftId, 0)?.let {
            giftList.add(init(it, multiGiftReceiveInfo))
        }
        return giftList
    }

    /**
     * Unlike the single-mic box entry, the target nick is the fixed text "Multiple"; targetUid is
     * still the sender's uid.
     */
    private fun init(
        it: GiftInfo,
        receivedInfo: MultiMicroBlindBoxGiftReceived
    ): GiftReceiveInfo {
        return GiftReceiveInfo().apply {
            LogUtil.d(
                TAG,
                "blind-box-gift: ${receivedInfo.giftId}, ${it.giftId}, ${it.giftName}, ${it.giftUrl}"
            )
            uid = receivedInfo.uid
            giftNum = receivedInfo.giftNum
            newGiftNum = receivedInfo.giftNum
            targetNick = "Multiple"
            nick = receivedInfo.nick
            targetUid = receivedInfo.uid
            giftId = it.giftId
            avatar = receivedInfo.avatar
            allMicroMember = 0
            giftType = it.giftType
            svgaUrl = it.vggUrl
            giftOptimizedUrl = it.giftUrl
            giftUrl = it.giftUrl
            comboId = receivedInfo.comboId
            comboCount = receivedInfo.comboCount
            comboFrequencyCount = receivedInfo.comboFrequencyCount
            useGiftTrackAnimation = false
        }
    }
}
