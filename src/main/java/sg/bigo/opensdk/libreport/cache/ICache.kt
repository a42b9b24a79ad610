/*
 * Keyed store that holds either one value or an array of values of type a per key, with appending
 * and a modification-time lookup.
 */
package sg.bigo.opensdk.libreport.cache

import k.a.b.e.a

interface ICache<T : a> {
    fun save(key: String, value: T?): Int
    fun saveArr(key: String, value: Array<T>?): Int

    fun load(key: String): T?
    fun loadArr(key: String): Array<T>?
    fun instert(key: String, value: T)
    fun getLastModifyTime(key: String): Long
}
