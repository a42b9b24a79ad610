package appcache

import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide values kept in memory for the signed-in account; emptied when the account is forced out.
 */
class AppCache private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun clear() {
        values.clear()
    }

    companion object {
        private val instance = AppCache()

        @JvmStatic
        fun getInstance(): AppCache = instance
    }
}
