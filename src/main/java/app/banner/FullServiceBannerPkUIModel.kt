/*
 * Holds the nickname, avatar, gift image URL and gift count for a PK banner, registered as banner
 * type 5. Both factories feed the same constructor. createRandom draws sample URLs, a fake name
 * and a count from 10 to 5000 for a roomId chosen by the caller, while createFromUiModel copies a
 * FullBannerUIModel.
 */
package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.home.FullBannerUIModel

data class FullServiceBannerPkUIModel(
    /**
     * 昵称
     */
    private val nickname: String,
    /**
     * 头像
     */
    private val headerUrl: String,
    /**
     * 礼物图片web路径
     */
    private val giftUrl: String,
    /**
     * 礼物数量
     */
    private val giftNum: Int,
    /**
     * 房间号
     */
    override var roomId: Long,
    /**
     * 顶部控件高度
     */
    private var spacingTop: Int
): FullServiceBannerUIModel(roomId, spacingTop, 5){

    fun getGiftNum():Int{
        return giftNum
    }

    fun getGiftUrl():String{
        return giftUrl
    }

    fun getHeaderUrl():String{
        return headerUrl
    }

    fun getNickname():String{
        return nickname
    }

    companion object{
        fun createRandom(spacingTop: Int, roomId: Long): FullServiceBannerPkUIModel{
            return FullServiceBannerPkUIModel(
                    Fakeit.name().name(),
                    SampleLists.sampleList.list().random(),
                    SampleLists.sampleList.list().random(),
                    (10..5000).random(),
                    roomId,
                    spacingTop
            )
        }

        /**
         * Each missing string becomes an empty string so the non-null fields always hold a value,
         * and roomUid becomes roomId.
         */
        fun createFromUiModel(spacingTop: Int, uiModel: FullBannerUIModel): FullServiceBannerPkUIModel {
            return FullServiceBannerPkUIModel(
                    uiModel.name ?:"",
                    uiModel.headerUrl ?: "",
                    uiModel.giftUrl ?: "",
                    uiModel.giftNum,
                    uiModel.roomUid,
                    spacingTop
            )
        }
    }
}
