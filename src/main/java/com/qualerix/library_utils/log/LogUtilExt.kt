/*
 * Offers lazy logging calls: extension forms tag with the receiver's toString, tag-first forms
 * take the tag directly, and all route to doLog with a level. doLog checks XLogProxy for console
 * or file output at that level before invoking any lambda, so disabled levels build no string.
 */
package com.qualerix.library_utils.log

import android.util.Log

fun Any.v(msg: () -> String) {
    doLog(Log.VERBOSE, this, msg) { null }
}

fun Any.d(msg: () -> String) {
    doLog(Log.DEBUG, this, msg) { null }
}

fun Any.i(msg: () -> String) {
    doLog(Log.INFO, this, msg) { null }
}

fun Any.w(msg: () -> String) {
    doLog(Log.WARN, this, msg) { null }
}

fun Any.e(msg: () -> String) {
    doLog(Log.ERROR, this, msg) { null }
}

/**
 * Message-only calls resolve to the one-parameter overload above, since Kotlin prefers candidates
 * needing no defaults.
 */
fun Any.v(msg: () -> String, throwable: () -> Throwable? = {null}) {
    doLog(Log.VERBOSE, this, msg, throwable)
}

fun Any.d(msg: () -> String, throwable: () -> Throwable? = {null}) {
    doLog(Log.DEBUG, this, msg, throwable)
}

fun Any.i(msg: () -> String, throwable: () -> Throwable? = {null}) {
    doLog(Log.INFO, this, msg, throwable)
}

fun Any.w(msg: () -> String, throwable: () -> Throwable? = {null}) {
    doLog(Log.WARN, this, msg, throwable)
}

fun Any.e(msg: () -> String, throwable: () -> Throwable? = {null}) {
    doLog(Log.ERROR, this, msg, throwable)
}

/** Tag-first forms: the tag is passed explicitly and the message is built only when logged. */
@JvmName("dTag")
fun d(tag: Any?, msg: () -> String) {
    doLog(Log.DEBUG, tag, msg)
}

/**
 * Renamed on the JVM, where Any.i also compiles to a static method taking an object and a
 * function.
 */
@JvmName("iTag")
fun i(tag: Any?, msg: () -> String) {
    doLog(Log.INFO, tag, msg)
}

fun doLog(
    @LogUtil.LogLevelId levelId: Int,
    any: Any?,
    callback: () -> String,
    throwable: () -> Throwable? = {null}
) {
    //还没配置日志输出就不执行了
    val consoleLog = XLogProxy.isConsoleLog(levelId)
    val logToFile = XLogProxy.isLogToFile(levelId)
    if (!consoleLog && !logToFile)return
    val msg = callback.invoke()
    val error = throwable.invoke()
    // An empty message with no throwable logs nothing.
    if (msg.isNullOrEmpty() && error == null) return
    // Lower levels pass null instead of a caller position.
    val bean = if (levelId >= LogUtil.stackTraceLogLevel.levelInt) LogUtil.getLogStackTraceElement(5) else null
    val string = LogUtil.msgForTextLog(msg, error)
    val tag = any?.toString() ?: LogUtil.TAG
    val name = LogProxy.getLogName()
    LogProxy.logByLevel(levelId, tag, name, bean, string)
}
