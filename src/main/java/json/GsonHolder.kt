package json

import com.google.gson.Gson

/**
 * The one Gson instance shared by the app.
 */
object GsonHolder {
    @JvmField
    val gson: Gson = Gson()

    @JvmStatic
    fun get(): Gson = gson
}
