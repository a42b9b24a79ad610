package model

/**
 * One entry of the explore page's game and gift banners. In the gift banner viewType picks the
 * layout: 1 a super gift, 2 a bomb gift, anything else a lucky gift.
 */
data class ExploreBannerItem(
    val viewType: Int = 0,
    val nickname: String = "",
    val senderId: String = "",
    val avatarUrl: String = "",
    val receiverName: String = "",
    val receiverId: String = "",
    val receiverAvatarUrl: String = "",
    val imageUrl: String = "",
    val gameName: String = "",
    val gameIconUrl: String = "",
    val coinCount: Long = 0,
    val price: Long = 0,
    val times: Int = 0,
    val multiplier: Int = 0,
    val level: Int = 0
)
