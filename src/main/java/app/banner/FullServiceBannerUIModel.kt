/*
 * Defines the state shared by every full-service banner model (room id, top spacing, banner type
 * and a mutable spacing value) and the factories that pick a concrete subclass. createByType maps
 * a number to a sample banner and picks one at random when the type is null. createFromUiModel,
 * fromGift and fromRoomEgg build banners from real data by handing off to the matching subclass.
 */
package app.banner

import com.pelridor.xchat_core.home.FullBannerUIModel
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment
import com.pelridor.xchat_core.im.custom.bean.RoomEggRewardAttachment
import app.banner.FullServiceBannerActiveRoomRewardUIModel as ActiveRoomRewardUIModel
import app.banner.FullServiceBannerBestFriendUIModel as BestFriendUIModel
import app.banner.FullServiceBannerBombEggUIModel as BombEggUIModel
import app.banner.FullServiceBannerQuaviVioUIModel as QuaviVioBannerUIModel
import app.banner.FullServiceBannerRoomGameTipsUIModel as GameTipsBannerUIModel
import app.banner.FullServiceBannerSignInRewardUIModel as SignInRewardBannerUIModel
import app.banner.FullServiceBannerSuperGiftUIModel as SuperGiftBannerUIModel

abstract class FullServiceBannerUIModel(
    open val roomId: Long,
    /**
     * 顶部控件高度
     */
    private val spacingTop: Int,
    /**
     * 本消息的类型
     */
    private var bannerType: Int
) {
    /**
     * Open, so a subclass can report a type other than the one passed to the constructor.
     */
    open fun getType():Int{
        return bannerType
    }

    /**
     * Starts at 3 and changes only through setSpacing, and clickType reads this same value, so
     * calling setSpacing also changes what a tap reports.
     */
    private var spacing = 3

    /** The room type handed to BannerDelegate.onBannerClicked when the banner is tapped. */
    val clickType: Int get() = spacing

    fun getSpacing():Int{
        return spacing
    }

    fun setSpacing(spacing: Int){
        this.spacing = spacing
    }

    companion object{
        fun createByType(spacingTop: Int, type: Int?): FullServiceBannerUIModel {
            // A null type picks from a fixed list that never includes 13 or 14, so those two
            // samples come only when asked for by number. Types 4 and 10 both give a couple-level
            // sample. Types 0 and 2 both give a bomb-egg sample and differ only in the second
            // argument, -1 against the current time. Any number outside 0 to 14 throws
            // IllegalAccessException naming the type.
            return when(type ?: arrayOf(0,1,2,3,4,10,7,9,8,5,6,11,12).random()){
                0 -> BombEggUIModel.createFake(
                    spacingTop,
                    -1
                )
                1 -> SuperGiftBannerUIModel.createRandom(
                    spacingTop,
                    System.currentTimeMillis()
                )
                2 -> BombEggUIModel.createFake(
                    spacingTop,
                    System.currentTimeMillis()
                )
                3 -> ActiveRoomRewardUIModel.createFake(
                    spacingTop,
                    System.currentTimeMillis()
                )
                4 -> FullServiceBannerCpLevelUIModel.createRandom(
                    spacingTop
                )
                5 -> FullServiceBannerPkUIModel.createRandom(
                    spacingTop,
                    -1
                )
                6 -> FullServiceBannerTurntableUIModel.createRandom(
                    spacingTop
                )
                7 -> BestFriendUIModel.createFake(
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
                11 -> ActivitySvgaBannerUIModel.createFake()
                12 -> QuaviVioBannerUIModel.createRandom(
                    (0..1).random() == 1
                )
                13 -> SignInRewardBannerUIModel.createSample()
                14 -> GameTipsBannerUIModel.createSample()
                else -> throw IllegalAccessException("MovableFloatingNotificationView fullServiceBannerType: $type")
            }
        }

        fun createFromUiModel(spacingTop: Int, uiModel: FullBannerUIModel?): FullServiceBannerUIModel {
            return when(uiModel?.type){
                // Only types 1, 2 and 3 are accepted, all as bomb-egg banners; a null uiModel or
                // any other type throws RuntimeException.
                2, 3, 1 -> BombEggUIModel.create(spacingTop, uiModel)
                else -> throw RuntimeException("FullServiceBannerCommonUIModel init failed.")
            }
        }

        fun fromGift(spacingTop: Int, giftAttachment: GiftAttachment): FullServiceBannerUIModel {
            return SuperGiftBannerUIModel.fromGiftAttachment(spacingTop, giftAttachment)
        }

        fun fromRoomEgg(spacingTop: Int, roomEggRewardAttachment: RoomEggRewardAttachment): FullServiceBannerUIModel {
            return BombEggUIModel.createFromEggReward(spacingTop, roomEggRewardAttachment)
        }
    }
}
