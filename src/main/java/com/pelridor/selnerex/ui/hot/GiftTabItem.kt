/*
 * Maps a HomeRoom record into the model behind one hot-room card, turning its URL fields into
 * ImageUIModel objects with fixed sizes, placeholders and cache flags. The constructor takes the
 * mapped room data. The mutable fields after it hold list and display state, which callers set
 * once the model exists. create and fromHomeRoom give the same result, and three more fields are
 * copied from the room after the object is built.
 */
package com.pelridor.selnerex.ui.hot

import android.widget.ImageView
import com.bumptech.glide.Priority
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.loginhelper.ImageUIModel

/**
 * Most constructor values are open so subclasses can override them; roomDesc and hasLuckyBag are
 * not open, and roomMode and roomType are var, so they can change after mapping.
 */
open class HotRoomItemUIModel(
    open val uid: Long,
    open val roomId: Long,
    open val title: String,
    val roomDesc: String?,
    open val coverImage: ImageUIModel,
    open val micList: List<ImageUIModel>?,
    open val iconImage: ImageUIModel?,
    open val onlineNum: Long,
    open val country: String,
    open val roomLevelMedal: ImageUIModel?,
    open val showTitleType: Int?,
    open val memberType: Int?,
    open val roomPwd: String?,
    val hasLuckyBag: Boolean,
    open val roomLabels: List<ImageUIModel>?,
    open val tagPict: String?,
    open val tagId: Int?,
    open var roomMode: Int?,
    open var roomType: Int
) : HotItemUIModel {
    /**
     * sortIndex starts at 0 and selected at false, and fromHomeRoom leaves both at those values.
     */
    var sortIndex: Int = 0
    var selected: Boolean = false
    var hourTopRank: String? = null
    var roomGamePic: String? = null
    /**
     * Starts at 1, the value isDefaultSeatMode checks for, and fromHomeRoom then replaces it with
     * the room's own videoSeatMode.
     */
    var videoSeatMode: Int = 1
    // Card look set by the lists that show the room: cover mask, mark, cover effect and video flag.
    var coverMaskType: Int = 0
    var lastVisitTime: Long = 0L
    var markText: String? = null
    var coverEffectType: Int = -1
    var showCoverEffect: Boolean? = null
    var isVideoRoom: Boolean? = null

    /**
     * Read from roomType on each access, so a later change to roomType changes this result too.
     */
    val isSpecialRoomType: Boolean
        get() = roomType == 6

    val isDefaultSeatMode: Boolean
        get() = videoSeatMode == 1

    companion object {

        fun create(room: HomeRoom): HotRoomItemUIModel = fromHomeRoom(room)

        /**
         * A null title becomes an empty string, and a blank or null roomDesc becomes null, so
         * views only get a description that has visible text.
         */
        fun fromHomeRoom(room: HomeRoom): HotRoomItemUIModel = HotRoomItemUIModel(
            uid = room.uid,
            roomId = room.roomId,
            title = room.title ?: "",
            roomDesc = room.roomDesc?.takeIf { it.isNotBlank() },
            coverImage = ImageUIModel.fromUrl(
                room.roomCoverAvatar,
                ResizeMode.FILL.apply {
                    // The cover is a square whose side is the screen width divided by 2.5,
                    // truncated to Int; a 1080 px wide screen gives 432 x 432.
                    width = (ScreenUtil2.screenWidth / 2.5f).toInt()
                    height = (ScreenUtil2.screenWidth / 2.5f).toInt()
                }
            ).apply {
                placeholder = R.drawable.bg_hot_room_cover_default
                scaleType = ImageView.ScaleType.CENTER_CROP
                skipMemoryCache = true
            },
            micList = room.micList?.map {
                ResizeMode.FILL.apply {
                    width = ScreenUtil2.dp18Px
                    height = ScreenUtil2.dp18Px
                }.let { mode -> ImageUIModel.fromUrlWithResizeMode(it, mode) }.apply {
                    priority = Priority.LOW
                    skipMemoryCache = true
                }
            },
            iconImage = room.iconList?.takeIf { it.isNotBlank() }.let {
                if (it == null) return@let null
                ImageUIModel.fromUrlContentEmpty(it).apply {
                    placeholder = null
                    placeholder = R.drawable.bg_hot_room_cover_default
                }
            },
            onlineNum = room.onlineNum.toLong(),
            country = room.country,
            roomLevelMedal = room.roomLevelMedal?.takeIf { it.isNotBlank() }.let {
                if (it == null) return@let null
                ImageUIModel.fromUrlContentEmpty(it).apply {
                    placeholder = null
                }
            },
            showTitleType = room.showTitleType,
            memberType = room.memberType,
            roomPwd = room.roomPwd,
            hasLuckyBag = !room.luckyBagIcon.isNullOrBlank(),
            roomLabels = room.roomLabels?.map {
                // Each label URL becomes a feed thumbnail whose placeholder is set to 0.
                ImageUIModel.fromUrlFeedThumbnail(it).apply {
                    placeholder = 0
                }
            },
            tagPict = room.tagPict,
            tagId = room.tagId,
            roomMode = room.roomMode,
            roomType = room.type
        ).apply {
            // These three are not constructor parameters, so they are copied onto the new object
            // inside apply.
            hourTopRank = room.hourTopRank
            roomGamePic = room.roomGamePic
            videoSeatMode = room.videoSeatMode
        }
    }
}
