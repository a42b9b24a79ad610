/*
 * Wraps MMKV as a key-value store shared across processes, with helpers for strings, booleans,
 * single objects and lists. The object and list helpers store values as Gson JSON strings. Any
 * null or empty value is written as an empty string, and reads treat an empty string as absent.
 */
package store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MmkvStore {
    private val gson: Gson = Gson()

    private var rootDir: String = ""

    /**
     * Passes an empty id, so getKv takes its default-instance branch.
     */
    @JvmStatic
    fun getDefaultKv(): MMKV = getKv("")

    @JvmStatic
    fun putString(key: String, value: String?): Boolean =
        getDefaultKv().encode(key, value ?: "")

    @JvmStatic
    fun getString(key: String): String =
        getDefaultKv().decodeString(key, "") ?: ""

    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean =
        getDefaultKv().encode(key, value)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean =
        getDefaultKv().decodeBool(key, defValue)

    @JvmStatic
    fun <T> putObject(key: String, obj: T?): Boolean =
        putString(key, obj?.let { toJson(it) } ?: "")

    @JvmStatic
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val jsonStr = getString(key)
        if (jsonStr.isEmpty()) return null
        return fromJson(jsonStr, clazz)
    }

    @JvmStatic
    fun <T> putList(key: String, values: List<T>?): Boolean {
        return try {
            // A null or empty list is stored as "". getList turns that back into an empty list.
            if (values.isNullOrEmpty()) {
                getDefaultKv().encode(key, "")
            } else {
                getDefaultKv().encode(key, toJsonList(values))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun <T> getList(key: String, clazz: Class<T>): List<T> {
        return try {
            // A missing key (null) or an empty string both yield emptyList(), and a parse error is
            // caught below with the same result.
            getDefaultKv().decodeString(key)?.takeIf { it.isNotEmpty() }
                ?.let { fromJsonList(it, clazz) }
                ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    @JvmStatic
    fun getKv(mmapId: String?): MMKV {
        return if (!mmapId.isNullOrEmpty()) {
            // Multi-process mode lets other processes of the app see the same stored values.
            MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE, rootDir)
        } else {
            MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, rootDir)
        }
    }

    private fun <T> toJson(obj: T): String = gson.toJson(obj)

    private fun <T> fromJson(jsonStr: String, clazz: Class<T>): T =
        gson.fromJson(jsonStr, TypeToken.get(clazz).type)

    private fun <T> toJsonList(values: List<T>): String = gson.toJson(values)

    private fun <T> fromJsonList(jsonStr: String, clazz: Class<T>): List<T> {
        // Builds the type `List<clazz>` so Gson creates elements of clazz instead of generic maps.
        val type = TypeToken.getParameterized(List::class.java, clazz).type
        return gson.fromJson(jsonStr, type)
    }
}
