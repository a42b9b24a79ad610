/*
 * Sends log output through one abstract println method that takes an Android Log priority; v, d,
 * i, w, e and wtf each pass a fixed priority from VERBOSE up to ASSERT to it.
 */
package com.lanvovo.domain.manager

import android.util.Log

interface ILogProxy {
    /**
     * Every default helper in this interface goes through this one method, and
     * DynamicDomainManager calls it directly.
     */
    fun println(priority: Int, tag: String, msg: String?, tr: Throwable?)

    fun logLevel(): Int

    fun v(tag: String, msg: String?, tr: Throwable? = null) {
        println(Log.VERBOSE, tag, msg, tr)
    }

    fun d(tag: String, msg: String?, tr: Throwable? = null) {
        println(Log.DEBUG, tag, msg, tr)
    }

    fun i(tag: String, msg: String?, tr: Throwable? = null) {
        println(Log.INFO, tag, msg, tr)
    }

    fun w(tag: String, msg: String?, tr: Throwable? = null) {
        println(Log.WARN, tag, msg, tr)
    }

    fun e(tag: String, msg: String?, tr: Throwable? = null) {
        println(Log.ERROR, tag, msg, tr)
    }

    fun wtf(tag: String, msg: String?, tr: Throwable? = null) {
        println(Log.ASSERT, tag, msg, tr)
    }
}
