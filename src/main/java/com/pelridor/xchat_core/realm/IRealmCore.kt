package com.pelridor.xchat_core.realm

import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_framework.coremanager.BaseDbCore

/**
 * The local database core that keeps the gift list.
 */
interface IRealmCore : BaseDbCore {
    /**
     * 全量更新礼物列表
     * replace  all gift lists
     */
    fun replaceAllGiftList(giftList: List<GiftInfo>)
}
