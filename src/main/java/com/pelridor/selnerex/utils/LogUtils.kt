package com.pelridor.selnerex.utils

import android.content.Context
import com.qualerix.library_utils.log.LogUtil

/** Short logging calls for the app's screens; the lines go to [LogUtil] under one tag. */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun log(msg: String?) = LogUtil.d(TAG, msg)

    @JvmStatic
    fun info(msg: String?) = LogUtil.i(TAG, msg)

    /** The context names the caller's package in the line. */
    @JvmStatic
    fun info(context: Context?, msg: String?) = LogUtil.i(TAG, prefix(context) + msg)

    @JvmStatic
    fun error(msg: String?) = LogUtil.e(TAG, msg)

    @JvmStatic
    fun error(context: Context?, msg: String?) = LogUtil.e(TAG, prefix(context) + msg)

    private fun prefix(context: Context?): String = context?.packageName?.let { "[$it] " } ?: ""
}
