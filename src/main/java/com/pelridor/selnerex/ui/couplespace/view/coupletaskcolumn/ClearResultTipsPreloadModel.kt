/*
 * Holds what CoupleCleanDialog is built from: seven visibility flags that default to true, a
 * display type, a subtitle, a level and the clean value as text.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn

import app.rank.CoupleService

data class ClearResultTipsPreloadModel(
    val enableTopIcon: Boolean = true,
    val enableIcon: Boolean = true,
    val enableLabel: Boolean = true,
    val enableTitle: Boolean = true,
    val enableSubtitle: Boolean = true,
    val enableContent: Boolean = true,
    val type: Int,//显示的类型
    val subtitle: CharSequence,
    var coupleLevel: Int = 0,
    val cleanedEarned3IntimacyPoints: String,
) {
    companion object {

        /**
         * Looks up the task config on each call; type 0 gets one subtitle and every other type the
         * other, and the clean value is turned into a string by concatenation.
         */
        fun createPreloadModel(
            type: Int,
            coupleLevel: Int
        ): ClearResultTipsPreloadModel {
            val cpTaskConfig = CoupleService.instance.getTaskConfig()
            return ClearResultTipsPreloadModel(
                type = type,
                subtitle = when (type) {
                    0 -> "you have limited"
                    else -> "Remaining likes"
                },
                coupleLevel = coupleLevel,
                cleanedEarned3IntimacyPoints = "" + cpTaskConfig.clean,
            )
        }
    }
}
