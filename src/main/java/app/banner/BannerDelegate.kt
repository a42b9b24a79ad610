package app.banner

/** Told when a full-service banner is tapped, with the banner's room and the kind of room it leads to. */
interface BannerDelegate {
    fun onBannerClicked(roomUid: Long, roomType: Int)
}
