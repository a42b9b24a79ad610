/*
 * Fills this GiftReceiveInfo from a multi-receiver gift receipt for one receiver and returns the
 * same object, so the call can be chained.
 */
package com.pelridor.xchat_core.gift

fun GiftReceiveInfo.init(
    multiGiftReceiveInfo: MultiGiftReceiveInfo,
    uid: Long
): GiftReceiveInfo {
    this.apply {
        this.uid = multiGiftReceiveInfo.uid
        giftNum = multiGiftReceiveInfo.giftNum
        newGiftNum = multiGiftReceiveInfo.newGiftNum
        // The receipt's uid becomes the sender, and the receiver is the uid argument.
        targetUid = uid
        nick = multiGiftReceiveInfo.nick
        giftId = multiGiftReceiveInfo.giftId
        avatar = multiGiftReceiveInfo.avatar
        allMicroMember = multiGiftReceiveInfo.allMicroMember
        giftType = multiGiftReceiveInfo.giftType
        comboId = multiGiftReceiveInfo.comboId
        comboCount = multiGiftReceiveInfo.comboCount
        comboFrequencyCount = multiGiftReceiveInfo.comboFrequencyCount
        giftOptimizedUrl = multiGiftReceiveInfo.giftUrl
        giftUrl = multiGiftReceiveInfo.giftUrl
        svgaUrl = multiGiftReceiveInfo.svgaUrl
        isNamer = multiGiftReceiveInfo.isNamer
        typeV2 = multiGiftReceiveInfo.typeV2
        isAdvanced = multiGiftReceiveInfo.isAdvanced
        // Track animation is always switched on here, and both picture fields take the receipt's
        // giftUrl.
        useGiftTrackAnimation = true
        ignoreComboCount = multiGiftReceiveInfo.ignoreComboCount
    }
    return this
}
