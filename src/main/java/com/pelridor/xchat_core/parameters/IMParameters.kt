/*
 * Holds string codes for where a custom server-wide message leads, under a sealed class.
 */
package com.pelridor.xchat_core.parameters

import androidx.annotation.StringDef

sealed class IMParameters {

    /**
     * 自定义全服消息跳转类型
     */
    class CustomFullServiceType {
        companion object {
            /**
             * Lint checks that a String annotated with Def is one of these five constants; the
             * trailing comma is legal Kotlin syntax.
             */
            @StringDef(
                ACTIVITY,
                FERRIS_WHEEL,
                FRUITS,
                POKER,
                ROULETTE,

            )
            @Retention(AnnotationRetention.SOURCE)
            annotation class Def
            //活动前缀
            const val ACTIVITY = "activity"

            //摩天轮
            const val FERRIS_WHEEL = "ferrisWheel"

            //水果机
            const val FRUITS = "fruits"

            //扑克厅
            const val POKER = "poker"

            //大轮盘
            const val ROULETTE = "roulette"

        }
    }
}
