package com.pelridor.xchat_core.bean

/**
 * 礼物赠送后 -- 金蛋中奖
 */
class UserGiftPurseEggAwardItemListResponse : ArrayList<UserGiftPurseEggAwardItemListResponseItem>()
