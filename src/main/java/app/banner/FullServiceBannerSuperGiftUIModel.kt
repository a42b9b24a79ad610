/*
 * Builds the type 1 super-gift banner model from GiftReceiveInfo, MultiGiftReceiveInfo,
 * GiftAttachment or random demo data. Missing fields fall back to 0 or an empty string. totalCoin
 * is goldPrice times the gift count, and the two single-receiver paths also multiply by
 * personCount when it is positive. Those two paths call setSpacing with roomType after
 * construction. The multi-gift path skips that call, leaves the target empty and sets roomId to 0.
 * sendType is private and can only be read through the two flags at the end.
 */
package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.gift.GiftReceiveInfo
import com.pelridor.xchat_core.gift.MultiGiftReceiveInfo
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment

data class FullServiceBannerSuperGiftUIModel(
        val giftId: Long,
        val avatar: String,
        val nick: String,
        val giftNum: Int,
        val targetAvatar: String,
        val targetNick: CharSequence,
        private val sendType: Int,
        val giftUrl: String,
        private var spacingTop: Int,
        override var roomId: Long,
        val totalCoin: Int

) : FullServiceBannerUIModel(spacingTop = spacingTop, roomId = roomId, bannerType = 1) {

    /**
     * createRandom returns the concrete type, while the message factories return the base
     * FullServiceBannerUIModel type.
     */
    companion object {


        /**
         * 工厂方法，生成演示
         *
         * @return FullServiceBannerSuperGiftUIModel
         */
        fun createRandom(spacingTop: Int, roomId: Long): FullServiceBannerSuperGiftUIModel {
            // giftId comes from the current time in milliseconds, so separate demo entries get
            // different ids. giftNum is 1 or 5, and totalCoin stays 0.
            return FullServiceBannerSuperGiftUIModel(
                    giftId = System.currentTimeMillis(),
                    avatar = SampleLists.items().random(),
                    nick = Fakeit.name().name(),
                    giftNum = arrayOf(1, 5).random(),
                    targetAvatar = SampleLists.items().random(),
                    targetNick = Fakeit.name().name(),
                    sendType = 1,
                    giftUrl = SampleLists.items().random(),
                    spacingTop = spacingTop,
                    roomId = roomId,
                    totalCoin = 0
            )
        }

        /**
         * 工厂方法，通过GiftReceiveInfo生成
         *
         * @param giftReceiveInfo GiftReceiveInfo
         */
        fun fromReceiveInfo(spacingTop: Int, giftReceiveInfo: GiftReceiveInfo?): FullServiceBannerUIModel {
            // With goldPrice 100, giftNum 5 and personCount 3, goldTotal is 500 and totalCoin is
            // 1500. If personCount is 0 or null, totalCoin stays 500. A null giftReceiveInfo gives
            // 0.
            val goldTotal = (giftReceiveInfo?.goldPrice ?: 0) * (giftReceiveInfo?.giftNum ?: 0)
            var totalCoin = goldTotal
            if ((giftReceiveInfo?.personCount ?: 0) > 0) {
                totalCoin = (giftReceiveInfo?.goldPrice ?: 0) * (giftReceiveInfo?.giftNum ?: 0) * (giftReceiveInfo?.personCount ?: 0)
            }
            // roomId is parsed with toLongOrNull, so a null or non-numeric string becomes 0. apply
            // then runs setSpacing with roomType, or 3 when that value or the info is null, before
            // the model is returned.
            val pSuperGiftItem = FullServiceBannerSuperGiftUIModel(
                    giftId = (giftReceiveInfo?.giftId ?: 0).toLong(),
                    avatar = giftReceiveInfo?.avatar ?: "",
                    nick = giftReceiveInfo?.nick ?: "",
                    giftNum = giftReceiveInfo?.giftNum ?: 0,
                    targetAvatar = giftReceiveInfo?.targetAvatar ?: "",
                    targetNick = giftReceiveInfo?.targetNick ?: "",
                    sendType = giftReceiveInfo?.allMicroMember ?: 0,
                    giftUrl = giftReceiveInfo?.giftOptimizedUrl ?: "",
                    spacingTop = spacingTop,
                    roomId = giftReceiveInfo?.roomId?.toLongOrNull() ?: 0,
                    totalCoin = totalCoin
            ).apply { setSpacing(giftReceiveInfo?.roomType ?: 3) }

            return pSuperGiftItem
        }


        fun fromMultiGiftInfo(spacingTop: Int, multiGiftReceiveInfo: MultiGiftReceiveInfo): FullServiceBannerUIModel {
            // With goldPrice 100 and newGiftNum 5, totalCoin is 500. This path uses newGiftNum,
            // not a giftNum field.
            val GoldTotal = multiGiftReceiveInfo.goldPrice * multiGiftReceiveInfo.newGiftNum
            var totalCoin = GoldTotal
            if ((multiGiftReceiveInfo.targetUids?.size ?: 0) > 0) {
                totalCoin = multiGiftReceiveInfo.goldPrice * multiGiftReceiveInfo.newGiftNum
            }
            // There are no target avatar or nick fields, roomId is 0, and the spacingTop argument
            // is used without any setSpacing call.
            val pSuperGiftItem = FullServiceBannerSuperGiftUIModel(
                    giftId = multiGiftReceiveInfo.giftId.toLong(),
                    avatar = multiGiftReceiveInfo.avatar ?: "",
                    nick = multiGiftReceiveInfo.nick ?: "",
                    giftNum = multiGiftReceiveInfo.newGiftNum,
                    targetAvatar = "",
                    targetNick = "",
                    sendType = multiGiftReceiveInfo.allMicroMember,
                    giftUrl = multiGiftReceiveInfo.giftOptimizedUrl ?: "",
                    spacingTop = spacingTop,
                    roomId = 0,
                    totalCoin = totalCoin
            )

            return pSuperGiftItem
        }

        /**
         * 工厂方法，通过GiftAttachment生成
         *
         * @param giftAttachment GiftAttachment
         */
        fun fromGiftAttachment(spacingTop: Int, giftAttachment: GiftAttachment): FullServiceBannerUIModel {
            // giftRecieveInfo may be null; the totals, the null fallbacks and the setSpacing call
            // below match fromReceiveInfo.
            val giftReceiveInfo = giftAttachment.giftRecieveInfo
            val goldTotal = (giftReceiveInfo?.goldPrice ?: 0) * (giftReceiveInfo?.giftNum ?: 0)
            var totalCoin = goldTotal
            if ((giftReceiveInfo?.personCount ?: 0) > 0) {
                totalCoin = (giftReceiveInfo?.goldPrice ?: 0) * (giftReceiveInfo?.giftNum ?: 0) * (giftReceiveInfo?.personCount ?: 0)
            }
            val pSuperGiftItem = FullServiceBannerSuperGiftUIModel(
                    giftId = (giftReceiveInfo?.giftId ?: 0).toLong(),
                    avatar = giftReceiveInfo?.avatar ?: "",
                    nick = giftReceiveInfo?.nick ?: "",
                    giftNum = giftReceiveInfo?.giftNum ?: 0,
                    targetAvatar = giftReceiveInfo?.targetAvatar ?: "",
                    targetNick = giftReceiveInfo?.targetNick ?: "",
                    sendType = giftReceiveInfo?.allMicroMember ?: 0,
                    giftUrl = giftReceiveInfo?.giftOptimizedUrl ?: "",
                    spacingTop = spacingTop,
                    roomId = giftReceiveInfo?.roomId?.toLongOrNull() ?: 0,
                    totalCoin = totalCoin,
            ).apply { setSpacing(giftReceiveInfo?.roomType ?: 3) }

            return pSuperGiftItem
        }


    }



    /**
     * sendType comes from allMicroMember in the message factories and is 1 in demo data, so demo
     * models report false for both flags.
     */
    val isSendTypeSix: Boolean
        get() = sendType == 6
    val isSendTypeFour: Boolean
        get() = sendType == 4

}
