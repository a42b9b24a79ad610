/*
 * Base for objects exposed to web pages through JavaScript interfaces. Pages can send statistic
 * events and log lines, and log lines are formatted and written on a background coroutine.
 */
package com.pelridor.selnerex.ui.webview

import android.webkit.JavascriptInterface

import com.qualerix.library_utils.log.LogLevel
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 基础实现
 */
abstract class BaseJSInterface {
    /**
     * Created on first use and shared by every call on this instance.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Default) }

    /**
     * 数据收集
     * */
    @JavascriptInterface
    open fun collectEvent(eventId: String) {
        StatisticManager.get().onEvent(eventId)
    }

    /**
     * Returns to JavaScript at once, because the work runs in a coroutine.
     */
    @JavascriptInterface
    fun h5Log(level: Int, tag: String?, msg: String?, stack: String?, isNeedReport: Boolean) {
        scope.launch(Dispatchers.Default) {
            runCatching {
                // For example, msg "boom" and stack "at f" give "[H5][msg=boom stack=at f". A null
                // msg becomes empty, and a blank stack is left out.
                val logMessage = buildString {
                    append("[H5][")
                    append("msg=")
                    append(msg.orEmpty())
                    if (!stack.isNullOrBlank()) {
                        append(" stack=")
                        // Stacks longer than 3000 characters are cut to their first 3000.
                        append(stack.take(3000))
                    }
                }

                // Any level number that matches none of these is logged as info.
                when (level) {
                    LogLevel.LEVEL_DEBUG.levelInt -> LogUtil.d(tag, logMessage)
                    LogLevel.LEVEL_INFO.levelInt -> LogUtil.i(tag, logMessage)
                    LogLevel.LEVEL_WARNING.levelInt -> LogUtil.w(tag, logMessage)
                    LogLevel.LEVEL_ERROR.levelInt -> LogUtil.e(tag, logMessage)
                    else -> LogUtil.i(tag, logMessage)
                }

                if (isNeedReport) {
                    // The formatted message is sent to Bugly as a caught exception, so it is
                    // reported without crashing.
                    CrashReport.postCatchedException(Throwable(logMessage))
                }

            }.onFailure { e ->
                LogUtil.e("H5LogError", "h5 log record failure: ${e.message}")
                // Any error while logging is logged and reported here, so it never reaches the
                // page.
                CrashReport.postCatchedException(Throwable(e))
            }
        }
    }
}
