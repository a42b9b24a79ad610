/*
 * Checks whether a Context can still be used for UI work by finding the Activity behind it,
 * directly or one ContextWrapper level down.
 */
package com.selnerex.uikit.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    private const val ONE = 1

    @JvmStatic
    fun isContextAlive(context: Context): Boolean {
        return if (context is Activity) {
            !isActivityGone(context)
        } else if (context is ContextWrapper && context.baseContext is Activity) {
            !isActivityGone(context.baseContext as Activity)
        } else {
            true
        }
    }

    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean {
        // A null activity counts as gone.
        return if (activity == null) {
            true
        } else if (activity.isFinishing || activity.isDestroyed) {
            true
        } else {
            false
        }
    }
}
