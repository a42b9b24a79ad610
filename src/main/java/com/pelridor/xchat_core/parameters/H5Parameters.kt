/*
 * Holds integer codes for history ranking categories as compile-time constants in a companion
 * object under a sealed class.
 */
package com.pelridor.xchat_core.parameters

sealed class H5Parameters {
    class RankHistory {
        /**
         * These constants carry no IntDef, so a parameter meant for them accepts any Int without a
         * lint warning.
         */
        companion object{
            /**
             * 历史活跃房间
             */
            const val ACTIVE_HIS_ROOM = 0x0

            /**
             * 历史活跃家族
             */
            const val ACTIVE_HIS_FAMILY = 0x1

            /**
             * 历史活跃财富
             */
            const val ACTIVE_HIS_WEALTH = 0x2

            /**
             * 历史活跃魅力主播
             */
            const val ACTIVE_HIS_CHARM = 0x3

            /**
             * 历史活跃游戏王
             */
            const val ACTIVE_HIS_GAME = 0x5
        }
    }
}
