package com.pelridor.selnerex.utils

import com.qualerix.library_utils.log.LogUtil

/**
 * App log: the parts of a message are joined into one line and written through LogUtil.
 */
object LightChatLogger {

    private const val TAG = "LightChat"

    @JvmStatic
    fun logDebug(tag: String, vararg parts: Any?) {
        LogUtil.d(tag, parts.joinToString(""))
    }

    @JvmStatic
    fun logError(message: Any?) {
        LogUtil.e(TAG, message)
    }
}
