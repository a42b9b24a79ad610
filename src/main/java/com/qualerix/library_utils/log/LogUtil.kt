package com.qualerix.library_utils.log

import android.content.Context
import android.util.Log
import androidx.annotation.IntDef

/**
 * The app's logger: prints to logcat and, once [init] has set a log folder, to daily log files
 * (see [XLogProxy] and [LogHelper]). A message may be any object; a Throwable is printed with its
 * stack trace.
 */
object LogUtil {
    const val TAG = "LogUtil"

    @IntDef(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LogLevelId

    /** From this level on the caller's class, method and line are added to each line. */
    @JvmStatic
    var stackTraceLogLevel: LogLevel = LogLevel.LEVEL_WARNING

    @JvmStatic
    fun init(context: Context) {
        XLogProxy.init(context)
    }

    @JvmStatic fun v(msg: Any?) = log(Log.VERBOSE, TAG, msg, null)
    @JvmStatic fun v(tag: Any?, msg: Any?) = log(Log.VERBOSE, tag, msg, null)
    @JvmStatic fun v(tag: Any?, msg: Any?, tr: Throwable?) = log(Log.VERBOSE, tag, msg, tr)

    @JvmStatic fun d(msg: Any?) = log(Log.DEBUG, TAG, msg, null)
    @JvmStatic fun d(tag: Any?, msg: Any?) = log(Log.DEBUG, tag, msg, null)
    @JvmStatic fun d(tag: Any?, msg: Any?, tr: Throwable?) = log(Log.DEBUG, tag, msg, tr)

    @JvmStatic fun i(msg: Any?) = log(Log.INFO, TAG, msg, null)
    @JvmStatic fun i(tag: Any?, msg: Any?) = log(Log.INFO, tag, msg, null)
    @JvmStatic fun i(tag: Any?, msg: Any?, tr: Throwable?) = log(Log.INFO, tag, msg, tr)

    @JvmStatic fun w(msg: Any?) = log(Log.WARN, TAG, msg, null)
    @JvmStatic fun w(tag: Any?, msg: Any?) = log(Log.WARN, tag, msg, null)
    @JvmStatic fun w(tag: Any?, msg: Any?, tr: Throwable?) = log(Log.WARN, tag, msg, tr)

    @JvmStatic fun e(msg: Any?) = log(Log.ERROR, TAG, msg, null)
    @JvmStatic fun e(tag: Any?, msg: Any?) = log(Log.ERROR, tag, msg, null)
    @JvmStatic fun e(tag: Any?, msg: Any?, tr: Throwable?) = log(Log.ERROR, tag, msg, tr)

    /** Writes a crash to the log and flushes it, so the file holds it before the process dies. */
    @JvmStatic
    fun uncaughtException(ex: Throwable?) {
        log(Log.ERROR, "uncaughtException", "uncaught exception", ex)
        flushToDisk()
    }

    @JvmStatic
    fun flushToDisk() {
        XLogProxy.flush()
    }

    private fun log(levelId: Int, tag: Any?, msg: Any?, tr: Throwable?) {
        if (!XLogProxy.isConsoleLog(levelId) && !XLogProxy.isLogToFile(levelId)) return
        val error = tr ?: msg as? Throwable
        val text = if (msg is Throwable) null else msg?.toString()
        if (text.isNullOrEmpty() && error == null) return
        val bean = if (levelId >= stackTraceLogLevel.levelInt) getLogStackTraceElement(5) else null
        LogProxy.logByLevel(levelId, tag?.toString() ?: TAG, LogProxy.getLogName(), bean, msgForTextLog(text, error))
    }

    /**
     * The call site [depth] frames above this method, skipping the logger's own frames.
     */
    @JvmStatic
    fun getLogStackTraceElement(depth: Int): LogPrintStackBean? {
        val trace = Thread.currentThread().stackTrace
        var index = depth
        while (index < trace.size && isLoggerFrame(trace[index].className)) index++
        if (index >= trace.size) return null
        val element = trace[index]
        return LogPrintStackBean(element.className, element.fileName, element.methodName, element.lineNumber)
    }

    // Covers LogUtil and the extension functions of LogUtilExt.kt.
    private fun isLoggerFrame(className: String): Boolean = className.startsWith(LogUtil::class.java.name)

    /** The message, then the throwable's stack trace on the following lines. */
    @JvmStatic
    fun msgForTextLog(msg: String?, tr: Throwable?): String {
        if (tr == null) return msg ?: ""
        val stack = Log.getStackTraceString(tr).ifEmpty { tr.toString() }
        return if (msg.isNullOrEmpty()) stack else msg + "\n" + stack
    }
}
