package com.pelridor.selnerex.utils

import android.content.Context
import com.pelridor.xchat_framework.util.util.DateTimeUtils

/**
 * Turns a time sent by the server as text into the relative form lists show ("5 minutes ago").
 */
object TimeFormatUtils {

    /**
     * timeStr holds epoch milliseconds. Text that is not a number is shown as sent.
     */
    @JvmStatic
    fun formatTime(context: Context, timeStr: String?): String {
        val millis = timeStr?.toLongOrNull() ?: return timeStr ?: ""
        return DateTimeUtils.formatRelativeTime(context, millis, true, false)
    }
}
