/*
 * Holds what one home broadcast shows as a barrage entry. fromHomeBroadcast builds content as a
 * leading space, then nick, " : " and msg. It always marks the entry as not live. It keeps id and
 * sendUid as private fields, which still count in the data class equals.
 */
package com.pelridor.selnerex.ui.hot.view.hotbarrage

import com.pelridor.xchat_core.home.HomeBroadcast

data class HotHeadBarrageDanmakuUIModel(
        val content: String,
        val isLive: Boolean,
        val avatar: String,
        private val id: Long,
        private val userId: Long,
        val roomUid: Long) {

    companion object {

        fun fromHomeBroadcast(homeBroadcast: HomeBroadcast): HotHeadBarrageDanmakuUIModel {
            return HotHeadBarrageDanmakuUIModel(
                    " ${homeBroadcast.nick} : ${homeBroadcast.msg}",
                    false,
                    homeBroadcast.avatar,
                    homeBroadcast.id,
                    homeBroadcast.sendUid,
                    homeBroadcast.roomUid)
        }
    }

}
