/*
 * Reports whether the running device's SDK level is at least Android R, or at least Android
 * Tiramisu.
 */
package app.platform

import android.os.Build

object AndroidVersions {
    @JvmStatic
    fun isAtLeastR(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
