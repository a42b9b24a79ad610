/*
 * Holds the avatar, display name and gold amount for a lucky red-bag banner, registered as banner
 * type 8. createRandom fills these with sample data, gold from 1000 to 2000 and roomId -1, while
 * createFromUiModel copies a FullBannerUIModel.
 */
package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.selnerex.utils.SampleLists
import com.pelridor.xchat_core.home.FullBannerUIModel

data class FullServiceBannerLuckyRedBagUIModel(
        private val headerUrl: String,
        private var spacingTop: Int,
        override var roomId: Long,
        private val name: String?,
        private val gold: Long
): FullServiceBannerUIModel(roomId, spacingTop, 8){

    fun getGold():Long{
        return gold
    }

    fun getHeaderUrl():String{
        return headerUrl
    }

    fun getName():String?{
        return name
    }

    companion object{
        fun createRandom(spacingTop: Int): FullServiceBannerLuckyRedBagUIModel{
            return FullServiceBannerLuckyRedBagUIModel(
                SampleLists.sampleList.list().random(), spacingTop, -1, Fakeit.name().name(), (1000..2000).random().toLong()
            )
        }

        /**
         * A missing avatar becomes an empty string, but the name stays nullable, and roomUid
         * becomes roomId.
         */
        fun createFromUiModel(spacingTop: Int, response: FullBannerUIModel): FullServiceBannerLuckyRedBagUIModel {
            return response.let {
                it.name
                FullServiceBannerLuckyRedBagUIModel(
                        it.headerUrl ?: "",
                        spacingTop,
                        it.roomUid,
                        it.name,
                        it.gold
                )
            }
        }
    }
}
