/*
 * Wraps an integer banner code; the companion constants name the recognised codes 1 to 10, though
 * the constructor accepts any Int.
 */
package com.pelridor.xchat_core.home

class FullBannerType(val code: Int) {
    companion object {
        const val HEADWEAR = 1
        const val CAR = 2
        //房间礼物打赏
        const val GIFT = 3
        //cp上麦等级
        const val CP_UP_MIC_LEVEL_NONE = 4
        const val PK = 5
        //转盘
        const val TURNTABLE = 6
        //好友
        const val BEST_FRIEND = 7

        const val LUCKY_RED_BAG = 8

        const val LUCKY_GIFT = 9
        const val CP_UP_MIC_LEVEL = 10
    }
}
