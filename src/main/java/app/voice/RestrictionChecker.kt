/*
 * Decides whether the logged-in user is barred from game features, using the cached user, a stored
 * bypass flag and limits from AppConfig.
 */
package app.voice

import android.util.Log
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import rankinglayout.AppConfig

object RestrictionChecker {

    private fun initialize(): Boolean {
        Log.d("CommonUtils", "initialize limit")
        // When there is no cached login user, the user counts as limited.
        val user = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo ?: return true

        val restrictedBypass = MmkvPrefs.get("key_auditing_white", AppConfig.auditingWhite)

        // The order of checks matters: the bypass flag and roles 5 and 4 exempt the user before
        // any game, level, country or uid limit is checked.
        if (restrictedBypass == true) return false
        if (user.userRoles?.contains(5) == true) return false
        if (user.userRoles?.contains(4) == true) return false
        if (AppConfig.isGameLimited()) return true
        if (user.experLevel < AppConfig.gameLevelLimit) return true
        // Splits the country list on runs of characters that are not letters or digits and
        // compares in lower case, so "US, gb" matches a country of "us" or "GB".
        if (user.country.isNotEmpty() && AppConfig.gameCountryLimit.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).contains(user.country.lowercase())) return true
        if (AppConfig.gameUidLimit.contains(user.uid.toString())) return true
        return false
    }

    /**
     * Computed on every call, so later login or config changes are seen.
     */
    fun isLimited(): Boolean = initialize()

}
