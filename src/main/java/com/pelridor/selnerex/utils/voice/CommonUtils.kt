/*
 * Decides whether games are hidden for the logged-in user, using the cached login user from the
 * user core and limits from AppConfig. Checks run in order, so roles 5 and 4 show games before the
 * disable switch, level, country or uid limits can hide them.
 */
package com.pelridor.selnerex.utils.voice

import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreFactory as ClientDispatcher
import rankinglayout.AppConfig

object CommonUtils {

    /**
     * Computed on every call, so later changes to login, role or limits are picked up.
     */
    fun isHideGame(): Boolean = computeHideGame()

    private fun computeHideGame(): Boolean {
        // 显示游戏的条件
        // 第一：取不到登录用户信息时隐藏游戏
        val cacheLoginUserInfo =
            ClientDispatcher.getCore(IUserCore::class.java).cacheLoginUserInfo ?: return true
        // 角色 5 的用户显示游戏
        if (cacheLoginUserInfo.userRoles.contains(5)) {
            return false
        }
        // 角色 4 的用户显示游戏
        if (cacheLoginUserInfo.userRoles.contains(4)) {
            return false
        }
        // 开关打开时始终隐藏游戏
        if (AppConfig.isGamesDisabled()) {
            return true
        }
        // 第二：经验等级是否低于限制
        if (cacheLoginUserInfo.experLevel < AppConfig.gameLevelLimit) {
            return true
        }
        // 第三：是否在受限国家
        if (cacheLoginUserInfo.country.isNotEmpty() && AppConfig.gameCountryLimit.lowercase(java.util.Locale.ROOT)
                .split(Regex("[^\\p{L}\\p{N}]+")).contains(cacheLoginUserInfo.country.lowercase(java.util.Locale.ROOT))
        ) {
            // Reached only when a non-empty country equals one token of the limit, compared
            // case-insensitively after splitting on runs of non-letter, non-digit characters: "US,
            // de" matches "de".
            return true
        }
        // 第四：是否在uid 黑名单
        if (AppConfig.gameUidLimit.contains(cacheLoginUserInfo.uid.toString())) {
            return true
        }
        // Passing every check shows games.
        return false
    }
}
