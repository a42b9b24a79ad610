package com.pelridor.selnerex.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.qualerix.library_utils.log.LogUtil

object AppUtils {

    /**
     * Runs [block]; an exception it throws is logged and goes no further.
     */
    @JvmStatic
    fun safeRun(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LogUtil.e("AppUtils", "safeRun failed", e)
        }
    }

    /**
     * An activity PendingIntent with [flags]; immutable, as Android 12 and later require one of
     * the two.
     */
    @JvmStatic
    fun getActivityPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
}
