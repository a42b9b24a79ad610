/*
 * Exposes GsonHolder's Gson as a Java field, assigned once when this object initialises.
 */
package json

import com.google.gson.Gson

object JsonUtil {
    @JvmField
    val gson: Gson = GsonHolder.gson
}
