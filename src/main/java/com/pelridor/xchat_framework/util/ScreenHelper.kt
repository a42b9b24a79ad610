package com.pelridor.xchat_framework.util

/**
 * Spacing of the full-service banner on the main screen, below the status bar: the banner
 * container sits under the 48dp title bar, and each banner is placed the same distance down.
 */
object ScreenHelper {
    fun getBannerMargin(): Int = Dimens.dpToPx(48)

    fun getBannerOffset(): Int = Dimens.dpToPx(48)
}
