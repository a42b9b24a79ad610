/*
 * Describes the egg-bomb reward banner, banner type 2: nickname, avatar image, room id, an
 * optional gift image and name, and a private type. The factories read from four sources: fake
 * data, a server banner model, a room event and an egg-reward attachment. The last two of these
 * return the base banner type. The gift image and type are private and exposed through
 * getGiftImageUIModel and getType3.
 */
package app.banner

import app.loginhelper.ImageUIModel
import com.mooveit.library.Fakeit
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.home.FullBannerUIModel
import com.pelridor.xchat_core.im.custom.bean.RoomEggRewardAttachment
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.utils.ResizeMode

data class FullServiceBannerBombEggUIModel(
    val nickname: String,
    val imageUIModel: ImageUIModel,
    override var roomId: Long,
    var spacingTop: Int,
    private val giftImageUIModel: ImageUIModel?,
    private val type: Int = 0,
    val giftName: String? = null,
) : FullServiceBannerUIModel(bannerType = 2, spacingTop = spacingTop, roomId = roomId) {
    companion object BombEggFactory {

        /**
         * The fake banner has no gift image and type 0.
         */
        fun createFake(spacingTop: Int, roomId: Long): FullServiceBannerBombEggUIModel {
            return FullServiceBannerBombEggUIModel(
                nickname = Fakeit.name().name(),
                imageUIModel = ImageUIModel.random(),
                roomId = roomId,
                spacingTop = spacingTop,
                giftImageUIModel = null,
                type = 0,
            )
        }

        fun create(spacingTop: Int, fullBannerBean: FullBannerUIModel): FullServiceBannerBombEggUIModel {
            val nickname = fullBannerBean.name.orEmpty()
            // The avatar URL falls back from headerUrl to giftUrl and then to an empty string. For
            // example, a null headerUrl with a gift URL shows the gift picture in the avatar slot.
            val image = ImageUIModel.fromUrlWithAvatarPlaceholder(
                url = fullBannerBean.headerUrl
                    ?: fullBannerBean.giftUrl ?: ""
            )
            val roomId = fullBannerBean.roomUid
            val giftImage = ImageUIModel.fromUrlWithResizeMode(
                url = fullBannerBean.giftUrl,
                mode = ResizeMode.FILL.apply {
                    width = ScreenDimens.dp52
                    height = ScreenDimens.dp52
                },
            ).apply {
                // The default image placeholder is set on the gift image, not the avatar
                // placeholder used above.
                placeholder = R.drawable.nim_image_default
            }
            return FullServiceBannerBombEggUIModel(
                nickname = nickname,
                imageUIModel = image,
                roomId = roomId,
                spacingTop = spacingTop,
                giftImageUIModel = giftImage,
                type = fullBannerBean.type,
                giftName = fullBannerBean.giftName,
            )
        }

        /**
         * The egg title fills the nickname slot and the egg URL the avatar. The gift image is
         * null, the type is 0, and the event's account is used as the room id.
         */
        fun createFromRoomEvent(spacingTop: Int, roomEvent: RoomEvent): FullServiceBannerUIModel {
            val nickname = roomEvent.eggTitle
            val imageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(roomEvent.eggUrl)
            return FullServiceBannerBombEggUIModel(
                nickname,
                imageUIModel,
                roomEvent.account.toLong(),
                spacingTop,
                null,
                0,
            ).run {
                // setSpacing receives the event's room type unchanged. run then returns the same
                // model.
                setSpacing(roomEvent.roomType)
                this
            }
        }

        /**
         * The reward's roomUid becomes the room id. The gift image is 52 dp and uses the same
         * placeholder as create, and the type is always 0.
         */
        fun createFromEggReward(
            spacingTop: Int,
            roomEggRewardAttachment: RoomEggRewardAttachment
        ): FullServiceBannerUIModel {
            val nic = roomEggRewardAttachment.nick
            val avatar = ImageUIModel.fromUrlWithAvatarPlaceholder(roomEggRewardAttachment.avatar)
            val roomUid = roomEggRewardAttachment.roomUid.toLong()

            val giftImage = roomEggRewardAttachment.url
            val giftImageUIModel = ImageUIModel.fromUrlWithResizeMode(
                giftImage, mode = ResizeMode.FILL.apply {
                    width = ScreenDimens.dp52
                    height = ScreenDimens.dp52
                }
            ).apply {
                placeholder = R.drawable.nim_image_default
            }
            return FullServiceBannerBombEggUIModel(
                nickname = nic,
                imageUIModel = avatar,
                roomId = roomUid,
                spacingTop = spacingTop,
                giftImageUIModel = giftImageUIModel,
                type = 0,
                giftName = roomEggRewardAttachment.giftName,
            )
        }
    }

    fun getGiftImageUIModel(): ImageUIModel? {
        return giftImageUIModel
    }

    fun getType3(): Int {
        return type
    }
}
