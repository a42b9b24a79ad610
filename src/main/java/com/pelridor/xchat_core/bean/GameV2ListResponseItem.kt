/*
 * Holds one game entry's display and launch data, and builds the URL that opens the game. getUrl
 * picks the production or test URL from the environment flag. It then appends the logged-in uid,
 * the room owner's uid, the app language and an entrance code as query parameters. windowsType is
 * limited to the WindowsType string constants.
 */
package com.pelridor.xchat_core.bean

import android.net.Uri
import androidx.annotation.StringDef
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.manager.AvRoomDataManager
import rankinglayout.AppConfig
data class GameV2ListResponseItem(
    val configId: String?,
    val event: String,
    val gameId: Int,
    val icon: String,
    val name: String,
    var newTag: Boolean,
    val show: Boolean,
    val sort: Int,
    val prodUrl: String,
    val testUrl: String,
    @WindowsType
    val windowsType: String? = null,
    val type: Int = -1,
    val title: String?,
    val titleAr: String?,
    val altitude: Int?,
    val hot: Int?,
    var hotTag: Boolean = false,
    var backdrop: String?,
    var backdropAr: String?,
    var icon2: String?,
    var lastPlay: Boolean = false,
    var bsGame: Int? = 0
) {

    /**
     * Declared in the body, so the data class leaves it out of equals, hashCode, toString and
     * copy.
     */
    var giftShow: Boolean = false

    fun getUrl(entrance: Int = 2): String {
        val url = if (UriProvider.isProductEnvironment) prodUrl else testUrl
        val uid = "${AvRoomDataManager.get().currentLoggedUid}"
        val roomId =
            "${AvRoomDataManager.get().roomOwnerUserInfo?.uid}"
        // buildUpon keeps any query already in the URL and adds these parameters after it.
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter("uid", "$uid")
        builder.appendQueryParameter("roomId", "$roomId")
        builder.appendQueryParameter("lang", "${AppConfig.language}")
        builder.appendQueryParameter("entrance",  "$entrance")

        return builder.toString()
    }

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(
        WindowsType.MAX,
        WindowsType.MID
    )
    annotation class WindowsType {
        companion object {
            const val MAX = "max"
            const val MID = "mid"
        }
    }
}
