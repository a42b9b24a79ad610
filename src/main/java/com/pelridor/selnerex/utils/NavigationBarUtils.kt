package com.pelridor.selnerex.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

/** Whether the device shows a navigation bar at the bottom, and how tall it is. */
object NavigationBarUtils {

    /**
     * The bar is taken as shown when the real display is taller than the usable area of the
     * window. Without a window the system resource decides.
     */
    @JvmStatic
    fun hasNavigationBar(context: Context?): Boolean {
        if (context == null) return false
        val activity = findActivity(context)
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = activity.window?.decorView?.rootWindowInsets
            if (insets != null) {
                return insets.getInsets(android.view.WindowInsets.Type.navigationBars()).bottom > 0
            }
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (wm != null) {
            @Suppress("DEPRECATION")
            val display = wm.defaultDisplay
            val size = Point()
            val realSize = Point()
            @Suppress("DEPRECATION")
            display.getSize(size)
            @Suppress("DEPRECATION")
            display.getRealSize(realSize)
            if (realSize.y != size.y || realSize.x != size.x) return realSize.y > size.y
        }
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }

    /** The height of the navigation bar in pixels, from the system dimension; 0 when unknown. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) return 0
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
