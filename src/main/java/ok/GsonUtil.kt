/*
 * Hands Java callers the Gson instance shared through GsonHolder.
 */
package ok

import com.google.gson.Gson
import json.GsonHolder

object GsonUtil {
    @JvmStatic
    fun getGson(): Gson = GsonHolder.gson
}
