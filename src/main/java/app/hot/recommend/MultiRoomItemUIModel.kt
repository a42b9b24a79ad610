/*
 * Holds the data for one room card and maps a HomeRoom onto it. fromHomeRoom turns the room's raw
 * URLs into image models with sizes and placeholders and turns blank strings into null. The
 * getters at the end expose the constructor fields under the property names that
 * HotRoomItemUIModel declares.
 */
package app.hot.recommend

import android.widget.ImageView
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotRoomItemUIModel
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil

data class MultiRoomItemUIModel(
    override val uid: Long,
    override val roomId: Long,
    override val title: String,
    val description: String?,
    val coverImageUIModel: ImageUIModel,
    val membersImageUIModels: List<ImageUIModel>?,
    val activityImageUIModel: ImageUIModel?,
    val popularity: Long,
    override val country: String,
    val roomLevelMedalImageUIModel: ImageUIModel?,
    override val showTitleType: Int?,
    override val memberType: Int?,
    override val roomPwd: String?,
    val isShowLuckyBagIcon: Boolean,
    val roomLabelImageUIModels: List<ImageUIModel>?,
    val roomTagIcon: String?,
    override val tagId: Int?,
    override var roomMode: Int?,
    override var roomType: Int
) : HotRoomItemUIModel(uid, roomId, title, description, coverImageUIModel, membersImageUIModels,
    activityImageUIModel, popularity, country, roomLevelMedalImageUIModel, showTitleType, memberType, roomPwd,
    isShowLuckyBagIcon, roomLabelImageUIModels, roomTagIcon, tagId, roomMode, roomType)  {


    companion object MultiRoomItemUIModelFactory {
        fun fromHomeRoom(room: HomeRoom): MultiRoomItemUIModel {
            // A null title becomes an empty string, and a null or blank description becomes null.
            return MultiRoomItemUIModel(
                room.uid,
                room.roomId,
                room.title ?: "",
                room.roomDesc.takeIf { !it.isNullOrBlank() },
                ImageUIModel.fromUrl(room.roomCoverAvatar,
                    ResizeMode.FILL.apply {
                        // The cover is square, with each side the screen width divided by 2.5 and
                        // truncated, so a 1080 px wide screen gives 432 by 432.
                        width =  (ScreenUtil.getScreenWidth() / 2.5f ).toInt()
                        height = (ScreenUtil.getScreenWidth() / 2.5f ).toInt()
                    })
                    .apply {
                        placeholder = R.drawable.bg_hot_room_cover_default
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    },

                room.micList?.map {
                    // Each mic entry becomes an avatar sized getDp58Px() on both sides, and a null
                    // mic list stays null.
                    ImageUIModel.fromUrlWithResizeMode( it, ResizeMode.FILL.apply {
                        width = ScreenUtil.getDp58Px().toInt()
                        height = ScreenUtil.getDp58Px().toInt()
                    })

                },
                room.iconList.takeIf { !it.isNullOrBlank() }
                    ?.let {
                        // A null or blank iconList yields no activity image; otherwise the final
                        // placeholder is the default cover drawable.
                        ImageUIModel.fromUrlContentEmpty(it)
                            .apply {
                                placeholder = null
                            }
                            .apply {
                                placeholder = R.drawable.bg_hot_room_cover_default
                            }
                    },
                room.onlineNum.toLong(),
                room.country,
                room.roomLevelMedal.takeIf { !it.isNullOrBlank() }
                    ?.let {
                        // The level medal follows the same blank-to-null rule but has no
                        // placeholder.
                        ImageUIModel.fromUrlContentEmpty(it)
                            .apply {
                                placeholder = null
                            }
                    },
                room.showTitleType,
                room.memberType,
                room.roomPwd,
                room.luckyBagIcon?.run{!isBlank()}?:false,
                room.roomLabels?.map {
                    // Each label URL gets the avatar placeholder, and a null label list stays
                    // null.
                    ImageUIModel.fromUrlWithAvatarPlaceholder(it)
                },
                room.tagV2Pict,
                room.tagId,
                room.roomMode,
                room.type
            )
        }

    }

    /**
     * The activity image built from iconList is what callers read as iconImage.
     */
    override val iconImage: ImageUIModel?
        get() = activityImageUIModel


    override val coverImage: ImageUIModel
        get() = coverImageUIModel

    override val micList: List<ImageUIModel>?
        get() = membersImageUIModels

    /**
     * popularity holds room.onlineNum as a Long and is read back under the base class's name.
     */
    override val onlineNum: Long
        get() = popularity

    override val roomLabels: List<ImageUIModel>?
        get() = roomLabelImageUIModels

    override val roomLevelMedal: ImageUIModel?
        get() = roomLevelMedalImageUIModel

    override val tagPict: String?
        get() = roomTagIcon

}
