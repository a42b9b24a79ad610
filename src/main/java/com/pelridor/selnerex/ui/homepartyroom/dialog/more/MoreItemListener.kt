/*
 * Callbacks for the room's more menu. One callback carries the clicked MoreItem, and each of the
 * rest reports a fixed action, such as leave, mute or share, with no arguments.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

interface MoreItemListener {
    fun onItemClick(item: MoreItem)
    fun onLeaveClick()
    fun onMuteClick()
    fun onSettingsClick()
    fun onInviteClick()
    fun onRefreshClick()
    fun onRoomNoticeClick()
    fun onGiftClick()
    fun onCloseClick()
    fun onTopClick()
    fun onFavoriteClick()
    fun onReportClick()
    fun onShareClick()
    fun onHistoryClick()
    fun onRankClick()
    fun onHostClick()
    fun onMusicClick()
    fun onSendImageClick()
    fun onSendEffectClick()
    fun onWelcomeClick()
    fun onRoomModeClick()
    fun onMessageClick()
}
