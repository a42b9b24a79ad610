/*
 * Keeps a one-way flag for each key in the default MMKV store: a key reads true until
 * disableJalbeTec writes false, and nothing here sets it back to true.
 */
package com.pelridor.selnerex.utils

import com.tencent.mmkv.MMKV

object JalbeTecPrefs {
    fun shouldShowJalbeTec(keyOfShowJalbeTec: String): Boolean {
        return MMKV.defaultMMKV().getBoolean(keyOfShowJalbeTec, true)
    }

    fun disableJalbeTec(keyOfShowJalbeTec: String) {
        MMKV.defaultMMKV().putBoolean(keyOfShowJalbeTec, false)
    }
}
