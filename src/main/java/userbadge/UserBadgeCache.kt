package userbadge

import java.util.concurrent.ConcurrentHashMap

/**
 * Badge image urls of users, by uid, kept for the life of the process.
 */
object UserBadgeCache {
    private val badgeUrls = ConcurrentHashMap<String, String>()

    fun putBadgeUrl(uid: String, url: String) {
        badgeUrls[uid] = url
    }

    fun getBadgeUrl(uid: String): String? = badgeUrls[uid]
}
