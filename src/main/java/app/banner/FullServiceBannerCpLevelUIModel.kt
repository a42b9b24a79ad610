/*
 * Holds the two names and the couple level shown on a couple-level banner, registered with the
 * base model as banner type 10 with roomId fixed at -1. createRandom fills it with fake names and
 * a level of 0, 3 or 7.
 */
package app.banner

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.CpClosestItemResponse

data class FullServiceBannerCpLevelUIModel(
    private val nick: String,
    /**
     * 他/她的名字
     */
    private val taName: String,
    /**
     * CP等级
     */
    private val coupleLevel: Int,
    private var spacingTop: Int
): FullServiceBannerUIModel(-1, spacingTop, 10) {

    fun getCoupleLevel():Int{
        return coupleLevel
    }

    fun getNick():String{
        return nick
    }
    fun getTaName():String{
        return taName
    }

    companion object{
        fun createRandom(spacingTop: Int): FullServiceBannerCpLevelUIModel{
            return FullServiceBannerCpLevelUIModel(
                Fakeit.name().name(), Fakeit.name().name(), arrayOf(0, 3, 7).random(), spacingTop
            )
        }

        /**
         * A null cpNick becomes an empty string, while nick and level are copied as they are.
         */
        fun createFromResponse(spacingTop: Int, response: CpClosestItemResponse): FullServiceBannerCpLevelUIModel {
            return FullServiceBannerCpLevelUIModel(
                response.nick, response.cpNick?:"", response.level, spacingTop
            )
        }
    }
}
