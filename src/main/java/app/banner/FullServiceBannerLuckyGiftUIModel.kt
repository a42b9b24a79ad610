/*
 * Carries the data for a lucky-gift banner, registered with the base model as banner type 9: the
 * sender's avatar and nickname, the gift name, the gold output, the multiplier and the raffle
 * rule. Instances come either from createRandom sample data or from createFromMessage.
 * createFromMessage copies a LuckyGiftFullBannerMessage and then replaces the base spacing with
 * the message's room type.
 */
package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.model.LuckyGiftFullBannerMessage
import rankinglayout.AppConfig
data class FullServiceBannerLuckyGiftUIModel(
    /**
     * 本消息的大类型
     */
    private var type: Int = 0,
    /**
     * 赠送者头像URL
     */
    private var headerUrl: String? = null,
    /**
     * 赠送者昵称
     */
    private var name: String? = null,
    /**
     * 礼物图标URL
     */
    private var giftUrl: String? = null,
    /**
     * 接收者昵称
     */
    private var taName: String? = null,
    /**
     * 礼物名称
     */
    private var giftName: String? = null,
    private var giftNum: Int = 0,
    /**
     * 金币数
     */
    private var gold: Long = 0,
    private var bosonFriendLevelName: String? = null,
    private var bosonFriendLevel: Int = 0,
    /**
     * 倍率
     */
    private var proportion: Double = 0.0,
    /**
     * 连击数字
     */
    private var bonusCount: Int = 1,
    /**
     * 暴击规则，2 为特殊暴击
     */
    private val raffleRule: Int = 0,
    private var spacingTop: Int = AppConfig.y0,
    override var roomId: Long = -1) : FullServiceBannerUIModel(roomId, spacingTop, 9){
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy, and a
     * copy starts unclaimed.
     */
    private var claimed = false

    fun getGiftName():String?{
        return giftName
    }

    fun getGold():Long{
        return gold
    }

    fun getHeaderUrl():String?{
        return headerUrl
    }

    fun getProportion():Double{
        return proportion
    }

    fun getName():String?{
        return name
    }

    /**
     * Only raffleRule 2 counts as special: createRandom always passes 2, while createFromMessage
     * passes on whatever the message carries.
     */
    fun isSpecialRaffle():Boolean{
        return raffleRule == 2
    }

    fun isClaimed() = claimed

    fun setClaimed(claimed: Boolean) {
        this.claimed = claimed
    }

    /**
     * Lists the sender, receiver and gift fields but leaves out proportion, bonusCount,
     * raffleRule, spacingTop and roomId.
     */
    override fun toString(): String {
        return "FullBannerBean{, type=$type, headerUrl='$headerUrl', name='$name', giftUrl='$giftUrl', taName='$taName', giftName='$giftName', giftNum=$giftNum, gold=$gold, bosonFriendLevelName='$bosonFriendLevelName', bosonFriendLevel=$bosonFriendLevel}"
    }

    companion object{
        /**
         * Arguments follow constructor order: type 9, a sample avatar, a fake sender name, no gift
         * URL or receiver, a fake gift name, gold from 1000 to 500000, a multiplier of 250 or 500,
         * and raffle rule 2, so every sample is a special raffle.
         */
        fun createRandom(spacingTop: Int): FullServiceBannerUIModel{
            return FullServiceBannerLuckyGiftUIModel(
              9,
              SampleLists.sampleList.list().random(),
              Fakeit.name().name(),
              null,
              null,
              Fakeit.name().name(),
              0,
              (1000..500000).random().toLong(),
              null,
              0,
              arrayOf(250, 500).random().toDouble(),
              1,
              2,
              AppConfig.y0,
              -1
            )
        }

        /**
         * outputGold is widened to Long and roomUid becomes roomId, while giftNum,
         * bosonFriendLevel and bonusCount stay at 0, 0 and 1.
         */
        fun createFromMessage(luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage): FullServiceBannerLuckyGiftUIModel {
            val res = FullServiceBannerLuckyGiftUIModel(
                9,
                luckyGiftFullBannerMessage.avatar,
                luckyGiftFullBannerMessage.nick,
                null,
                null,
                luckyGiftFullBannerMessage.giftName,
                0,
                luckyGiftFullBannerMessage.outputGold.toLong(),
                null,
                0,
                luckyGiftFullBannerMessage.proportion,
                1,
                luckyGiftFullBannerMessage.raffleRule,
                AppConfig.y0,
                luckyGiftFullBannerMessage.roomUid
            )
            // Must come after construction, because spacing lives in the base class with a default
            // of 3 and has no constructor parameter; this value later becomes clickType.
            res.setSpacing(luckyGiftFullBannerMessage.roomType.toInt())
            return res
        }
    }
}
