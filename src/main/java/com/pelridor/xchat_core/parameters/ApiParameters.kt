/*
 * Groups request parameter constants under a sealed class: integer banner scene codes and a string
 * operation mode code.
 */
package com.pelridor.xchat_core.parameters

import androidx.annotation.IntDef

sealed class ApiParameters {
    /**
     * 按照场景显示轮播图
     */
    class DisplayBannerListType {
        companion object {
            /**
             * Android lint flags any Int not among these seven values when it is passed where Def
             * is applied; SOURCE retention means nothing is checked at runtime.
             */
            @IntDef(HOME, GAME, SPLASH, PURCHASE, ACTIVITY_BANNER, SIGN_IN_SUCCESS, HOT_ACTIVITY_BANNER)
            @Retention(AnnotationRetention.SOURCE)
            annotation class Def
            //首页
            const val HOME = 0x0
            //游戏
            const val GAME = 0x1
            //开屏广告
            const val SPLASH = 0x2
            //首页-特惠功能
            const val PURCHASE = 0x3
            //教程页，活动banner
            const val ACTIVITY_BANNER = 0x4
            //M码-签到成功页面
            const val SIGN_IN_SUCCESS = 0x5
            //热门活动banner
            const val HOT_ACTIVITY_BANNER = 0x6
        }
    }

    /**
     * 操作方式
     */
    object OptModeType{
        //退出强制取票状态
        const val FORCE_TICKET_UNCHECKIN = "2"
    }
}
