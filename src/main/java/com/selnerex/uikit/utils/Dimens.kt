/*
 * Pixel sizes converted once from dp using the system display density, plus lazily read screen
 * dimensions.
 */
package com.selnerex.uikit.utils

import android.content.res.Resources

object Dimens {
    /**
     * These values are computed when the object first loads, so a later density change is not
     * reflected.
     */
    val dp2 = dpToPx(2)
    val dp5 = dpToPx(5)
    val dp8 = dpToPx(8)
    val dp12 = dpToPx(12)
    private val dp24 = dpToPx(24)
    private val dp36 = dpToPx(36)
    private val dp72 = dpToPx(72)
    private val textSize8 = 8f
    private val textSize10 = 10f
    private val textSize12 = 12f
    private val textSize14 = 14f
    private val textSize16 = 16f
    private val textSize24 = 24f

    /**
     * Read on first access and then cached.
     */
    val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    val screenHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }
    private val dp75 = dpToPx(75)
    private val dp122 = dpToPx(122)
    private val dp32 = dpToPx(32)
    val dp48 = dpToPx(48)
    private val dp64 = dpToPx(64)
    private val dp50 = dpToPx(50)
    private val dp120 = dpToPx(120)

    /**
     * Truncates toward zero. At density 2.75, dpToPx(5) is 13.75, which becomes 13.
     */
    fun dpToPx(dp: Int): Int =
        (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun defaultMargin(): Int = dp8

    // Decode size for chat image thumbnails.
    fun thumbnailSize(): Int = dp120

    // Decode size for user avatars.
    fun avatarSize(): Int = dp72


}
