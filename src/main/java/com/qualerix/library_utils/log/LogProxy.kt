package com.qualerix.library_utils.log

import android.util.Log

/**
 * Sends a finished log line to logcat and to the log file, as [XLogProxy] allows for its level.
 */
object LogProxy {

    /** The name shown with each line: the thread that logs. */
    @JvmStatic
    fun getLogName(): String = Thread.currentThread().name

    @JvmStatic
    fun logByLevel(levelId: Int, tag: String, name: String?, bean: LogPrintStackBean?, msg: String) {
        val where = bean?.let { "(${it.fileName ?: it.className}:${it.lineNumber}) ${it.methodName}: " } ?: ""
        val text = "[${name ?: ""}] $where$msg"
        if (XLogProxy.isConsoleLog(levelId)) {
            Log.println(levelId, tag, text)
        }
        if (XLogProxy.isLogToFile(levelId)) {
            XLogProxy.write(levelId, tag, text)
        }
    }
}
