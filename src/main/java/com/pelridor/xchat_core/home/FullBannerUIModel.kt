/*
 * Holds the data for one full-screen banner in mutable fields, so callers can fill or change it
 * after it is built. The companion `init` builds one from a lucky-gift banner message: it sets
 * `type` to 9 and copies the room, avatar, nick, gift name, output gold and proportion. Every
 * other field keeps its constructor default. `toString` prints a fixed subset of the fields under
 * the label `FullBannerBean`.
 */
package com.pelridor.xchat_core.home

import com.pelridor.xchat_core.model.LuckyGiftFullBannerMessage

data class FullBannerUIModel(
    var roomUid: Long = 0,
    var type: Int = 0,
    var headerUrl: String? = null,
    var name: String? = null,
    var giftUrl: String? = null,
    /**
     * 被祝厚的人
     */
    var taName: String? = null,
    var giftName: String? = null,
    var giftNum: Int = 0,
    var gold: Long = 0,
    var bosonFriendLevelName: String? = null,
    var bosonFriendLevel: Int = 0,
    var luckyGiftFullBannerMessageProportion: Double = 0.0,
    var coupleLevel: Int = 1
) {

    companion object {

        /**
         * Converts `outputGold` to `Long` to fit `gold`. Fields the message does not fill keep
         * their defaults: `giftUrl` and `taName` stay null, `giftNum` stays 0 and `coupleLevel`
         * stays 1.
         */
        fun init(luckyGiftFullBannerMessage: LuckyGiftFullBannerMessage): FullBannerUIModel {
            return FullBannerUIModel(
                roomUid = luckyGiftFullBannerMessage.roomUid,
                type = 9,
                headerUrl = luckyGiftFullBannerMessage.avatar,
                name = luckyGiftFullBannerMessage.nick,
                giftName = luckyGiftFullBannerMessage.giftName,
                gold = luckyGiftFullBannerMessage.outputGold.toLong(),
                luckyGiftFullBannerMessageProportion = luckyGiftFullBannerMessage.proportion
            )
        }
    }

    /**
     * Replaces the data-class `toString` and leaves out `luckyGiftFullBannerMessageProportion` and
     * `coupleLevel`. Two models that differ only in those fields print the same text, even though
     * the generated `equals` still tells them apart.
     */
    override fun toString(): String {
        return "FullBannerBean{" +
                "roomUid=" + roomUid +
                ", type=" + type +
                ", headerUrl='" + headerUrl + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", giftUrl='" + giftUrl + '\''.toString() +
                ", taName='" + taName + '\''.toString() +
                ", giftName='" + giftName + '\''.toString() +
                ", giftNum=" + giftNum +
                ", gold=" + gold +
                ", bosonFriendLevelName='" + bosonFriendLevelName + '\''.toString() +
                ", bosonFriendLevel=" + bosonFriendLevel +
                '}'.toString()
    }
}
