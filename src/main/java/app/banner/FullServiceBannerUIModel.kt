package app.banner

import com.pelridor.xchat_core.home.FullBannerUIModel
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomEggRewardAttachment

/**
 * Base for every full-service banner. roomId, spacingTop and type are fixed when built; spacing
 * starts at 3 and can be overwritten later with setSpacing.
 */
abstract class FullServiceBannerUIModel(
    private val roomId: Long,
    /**
     * 顶部控件高度
     */
    private val spacingTop: Int,
    /**
     * 本消息的类型
     */
    private var type: Int
) {
    open fun getType():Int{
        return type
    }

    open fun getRoomId():Long{
        return roomId
    }
    /**
     * Defaults to 3. FullServiceBannerLuckyGiftUIModel.createFromMessage overwrites it with the
     * message's roomType.
     */
    private var spacing = 3

    fun getSpacing():Int{
        return spacing
    }

    fun setSpacing(spacing: Int){
        this.spacing = spacing
    }

    companion object{
        fun createByType(spacingTop: Int, type: Int?): FullServiceBannerUIModel {
            // A null type picks one value at random from this list. The list leaves out 13 and 14,
            // so those banners appear only when asked for by number. Any other number throws
            // IllegalAccessException.
            return when(type ?: arrayOf(0,1,2,3,4,10,7,9,8,5,6,11,12).random()){
                // Types 0 and 2 both build BombEggUIModel. 0 passes -1 where 2 passes the current
                // time.
                0 -> BombEggUIModel.createRandom(
                    spacingTop,
                    -1
                )
                1 -> SuperGiftBannerUIModel.createRandom(
                    spacingTop,
                    System.currentTimeMillis()
                )
                2 -> BombEggUIModel.createRandom(
                    spacingTop,
                    System.currentTimeMillis()
                )
                3 -> ActiveRoomRewardUIModel.createRandom(
                    spacingTop,
                    System.currentTimeMillis()
                )
                // Types 4 and 10 both build the CP level banner, and it always reports type 10.
                4 -> FullServiceBannerCpLevelUIModel.createRandom(
                    spacingTop
                )
                5 -> FullServiceBannerPkUIModel.createRandom(
                    spacingTop,
                    -1
                )
                6 -> MessageChannelViewDelegate.createRandom(
                    spacingTop
                )
                7 -> BestFriendUIModel.createRandom(
                    spacingTop
                )
                8 -> FullServiceBannerLuckyRedBagUIModel.createRandom(
                    spacingTop
                )
                9 -> FullServiceBannerLuckyGiftUIModel.createRandom(
                    spacingTop
                )
                10 -> FullServiceBannerCpLevelUIModel.createRandom(
                    spacingTop
                )
                11 -> TaskItem.createRandom()
                12 -> QuaviVioBannerUIModel.createRandom(
                    (0..1).random() == 1
                )
                13 -> SignInRewardBannerUIModel.createRandom()
                14 -> GameTipsBannerUIModel.createRandom()
                else -> throw IllegalAccessException("MovableFloatingNotificationView fullServiceBannerType: $type")
            }
        }

        /**
         * Only uiModel types 1, 2 and 3 map to a banner. A null uiModel or any other type throws
         * RuntimeException.
         */
        fun createFromUiModel(spacingTop: Int, uiModel: FullBannerUIModel?): FullServiceBannerUIModel {
            return when(uiModel?.type){
                2, 3, 1 -> BombEggUIModel.createFromUiModel(spacingTop, uiModel)
                else -> throw RuntimeException("FullServiceBannerCommonUIModel init failed.")
            }
        }

        fun createFromGiftAttachment(spacingTop: Int, giftAttachment: GiftAttachment): FullServiceBannerUIModel {
            return SuperGiftBannerUIModel.createFromGiftAttachment(spacingTop, giftAttachment)
        }

        fun createFromRoomEggReward(spacingTop: Int, roomEggRewardAttachment: RoomEggRewardAttachment): FullServiceBannerUIModel {
            return BombEggUIModel.createFromRoomEggReward(spacingTop, roomEggRewardAttachment)
        }
    }
}
