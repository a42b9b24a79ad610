/*
 * Two more entry points returning GsonHolder's single shared Gson instance.
 */
package json

import com.google.gson.Gson

object GsonProvider {
    @JvmStatic
    fun get(): Gson = GsonHolder.gson

    @JvmStatic
    fun getGson(): Gson = GsonHolder.gson
}
