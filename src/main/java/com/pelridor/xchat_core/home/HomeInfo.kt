/*
 * Groups the home-screen payload that Gson parses: banners, a room list, a rank block, activity
 * banners and a game flag, each left null when absent.
 */
package com.pelridor.xchat_core.home

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.bean.ActivityBannerBean

/**
 * Every property defaults to null, so the empty constructor gives the blank instance that fake()
 * returns.
 */
data class HomeInfo (

    @SerializedName("banners")
    var banners: List<BannerInfo>? = null,

    @SerializedName("listRoom")
    var listRoom: List<HomeRoom>? = null,

    @SerializedName("rank")
    var rank: RankListInfo? = null,

    @SerializedName("bannerActList")
    var bannerActList: List<ActivityBannerBean>? = null,

    @SerializedName("showGame")
    var showGame: Boolean? = null,

) {
    override fun toString(): String {
        return "HomeInfo{banners=$banners, listRoom=$listRoom, rank=$rank, bannerActList=$bannerActList, showGame=$showGame}"
    }

    companion object {
        @JvmStatic
        fun fake(): HomeInfo {
            return HomeInfo()
        }
    }
}
