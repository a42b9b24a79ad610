package com.pelridor.xchat_core.realm

import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_framework.coremanager.CoupleListItem

/**
 * Implementations are also CoupleListItem instances and must fulfil that contract too.
 */
interface IRealmCore : CoupleListItem {
    /**
     * 全量更新礼物列表
     * replace  all gift lists
     */
    fun replaceAllGiftList(giftList: List<GiftInfo>)
}
