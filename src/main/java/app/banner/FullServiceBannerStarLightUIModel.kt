/*
 * Holds times, coins and an optional avatar URL for banner type 15; roomUid becomes the base
 * roomId.
 */
package app.banner

import rankinglayout.AppConfig

data class FullServiceBannerStarLightUIModel(private val roomUid: Long, val times: Double, val coins: Double, val avatarUrl: String?
) : FullServiceBannerUIModel(roomId = roomUid, spacingTop = AppConfig.DEFAULT_SPACING_TOP, bannerType = 15)
