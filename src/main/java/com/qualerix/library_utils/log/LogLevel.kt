package com.qualerix.library_utils.log

import android.util.Log

/**
 * Log levels, each carrying the android.util.Log priority it prints with.
 */
enum class LogLevel(val levelInt: Int) {
    LEVEL_VERBOSE(Log.VERBOSE),
    LEVEL_DEBUG(Log.DEBUG),
    LEVEL_INFO(Log.INFO),
    LEVEL_WARNING(Log.WARN),
    LEVEL_ERROR(Log.ERROR);

    companion object {
        @JvmStatic
        fun fromLevelInt(levelInt: Int): LogLevel = values().firstOrNull { it.levelInt == levelInt } ?: LEVEL_DEBUG
    }
}
