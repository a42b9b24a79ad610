/*
 * One more entry point returning GsonHolder's single shared Gson instance.
 */
package json

import com.google.gson.Gson

object GsonUtils {
    @JvmStatic
    fun gson(): Gson = GsonHolder.gson
}
