/*
 * Collects the lists of one find-page response; Gson fills it, reading allRoom from the JSON key
 * homeFindList, and any list missing from the payload stays null.
 */
package com.pelridor.xchat_core.home

import com.google.gson.annotations.SerializedName
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_core.room.model.FindGameBannerItem

data class FindInfoV3 (
        var countryList: List<CountryInfo>? = null /*国家开黑*/,

        var bannerActList: List<ActivityBannerBean>? = null /*轮播*/,

        @SerializedName("homeFindList")
        var allRoom: List<HomeRoom>? = null/*房间列表*/,

        var rankList: List<RankItemInfo>? = null/*排行榜*/,

        var gameBannerItem: List<FindGameBannerItem>? = null/*游戏主题*/
)
