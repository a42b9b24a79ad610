/*
 * Gathers everything the header row shows: top banners, two kinds of rank banners, up to four hot
 * rooms, a game flag and activity banners. create converts the home info, rank list and banner
 * list, and any null source leaves its field null.
 */
package com.pelridor.selnerex.ui.hot

import com.pelridor.xchat_core.home.BannerInfo
import com.pelridor.xchat_core.home.HomeInfo
import com.pelridor.xchat_core.home.RankItemInfo

data class MultiHeaderItemUIModel(
    val topBannerItemUIModels: List<TopBannerItemUIModel>?,
    val rankBannerItemUIModels: ArrayList<RankBannerItemUIModel>?,
    val rankGameBannerItemUIModels: ArrayList<RankBannerItemUIModel>?,
    var top4HotRoomItemUIModel: List<HotRoomItemUIModel>?,
    val enableGameBanner: Boolean,
    val activityBannerItemUIModels: List<TopBannerItemUIModel>?
) : HotItemUIModel {
    companion object {

        fun create(
            homeInfo: HomeInfo, rankItems: List<RankItemInfo>?, bannerInfos: List<BannerInfo>?
        ): MultiHeaderItemUIModel {
            val topBanners = homeInfo.banners?.map {
                TopBannerItemUIModel.fromBannerInfo(it)
            }

            // Plain rank banners use the separate rank list with the game flag false, while game
            // rank banners pass true and no rank list.
            var rankBanners = homeInfo.rank?.let {
                RankBannerItemUIModel.buildRankBanners(it, false, rankItems)
            }
            var rankGameBanners = homeInfo.rank?.let {
                RankBannerItemUIModel.buildRankBanners(it, true)
            }

            // Keeps at most the first four rooms: 7 rooms give 4, and 3 rooms give all 3.
            val top4HotRooms = homeInfo.listRoom?.run {
                (if (size >= 4) {
                    subList(0, 4)
                } else {
                    this
                })?.map {
                    HotRoomItemUIModel.create(it)
                }
            }
            // A null showGame counts as false.
            val enableGameBanner = homeInfo.showGame == true
            var activityBanners = bannerInfos?.map {
                TopBannerItemUIModel.fromBannerInfo(it)
            }

            return MultiHeaderItemUIModel(
                topBanners,
                rankBanners, rankGameBanners, top4HotRooms?.toList(),
                enableGameBanner, activityBanners
            )
        }
    }

    /**
     * Returns the interface default 0, but the adapter assigns view types through its own
     * getItemViewType instead.
     */
    override fun getItemType(): Int {
        return super.getItemType()
    }

}
