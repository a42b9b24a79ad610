/*
 * Both helpers use GsonProvider's Gson; parseList builds a List-of-clazz type token, so elements
 * are parsed as clazz instead of maps.
 */
package json

import com.google.gson.reflect.TypeToken

/**
 * Lists to and from json with the shared Gson.
 */
object JsonUtils {

    @JvmStatic
    fun <T> parseList(json: String?, clazz: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) {
            return null
        }
        // Malformed json or mismatched elements return null, the same result as empty input.
        return try {
            GsonProvider.getGson().fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJson(any: Any?): String = GsonProvider.getGson().toJson(any)
}
