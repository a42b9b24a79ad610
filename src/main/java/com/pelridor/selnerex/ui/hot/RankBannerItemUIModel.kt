/*
 * Builds the ordered list of rank banners for the hot header from a RankListInfo. isGame picks one
 * of two fixed sets: the game rankings, or the wealth, charm, room and recharge rankings followed
 * by any weekly banners. Each banner pairs an avatar list with a rank type, a title string and a
 * background drawable. toImageModels turns every avatar URL list into 38 dp square image models.
 */
package com.pelridor.selnerex.ui.hot

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.home.RankItemInfo
import com.pelridor.xchat_core.home.RankListInfo
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.loginhelper.ImageUIModel
import app.voice.RestrictionChecker

/**
 * As a data class, equals, hashCode and copy cover only the constructor values; gameHidden is
 * declared in the body, so it takes no part in them and copy resets it to false.
 */
data class RankBannerItemUIModel(
    val ranks: List<ImageUIModel>?,
    val rankType: RankType,
    val titleStringResId: Int,
    val bgDrawableResId: Int,
    val stealthBits: List<Int>?
) {
    /** True for the placeholder banner that replaces the game rankings. */
    var gameHidden: Boolean = false

    companion object {
        /**
         * The result is a new list, and the order of the add calls sets the order in which banners
         * are shown. weeklyBanners is read only in non-game mode.
         */
        fun buildRankBanners(
            rank: RankListInfo,
            isGame: Boolean,
            weeklyBanners: List<RankItemInfo>? = null
        ): ArrayList<RankBannerItemUIModel> = ArrayList<RankBannerItemUIModel>().apply {

                if (isGame) {
                    // When this check is true, the result is exactly one GameHide banner with null
                    // ranks and stealthBits and gameHidden set; return@apply leaves the builder
                    // block, so no game rankings are added.
                    if (RestrictionChecker.isLimited()) {
                        // Only a welcome banner, no game rankings
                        add(RankBannerItemUIModel(
                            ranks = null,
                            rankType = RankType.GameHide,
                            titleStringResId = R.string.app_name,
                            bgDrawableResId = R.drawable.bg_hot_header_welcome_app,
                            stealthBits = null
                        ).apply { gameHidden = true })
                        return@apply
                    }

                    // Five game banners follow in a fixed order: roulette, fortune gems, yummy,
                    // treasure of Egypt, olympians. Each takes its avatars and stealthBits from
                    // the matching RankListInfo fields.
                    add(RankBannerItemUIModel(
                        ranks = rank.gameRouletteList.toImageModels(),
                        rankType = RankType.GameRoulette,
                        titleStringResId = R.string.s_1970_roulette,
                        bgDrawableResId = R.drawable.bg_hot_header_roulette,
                        stealthBits = rank.gameRouletteStealth
                    ))
                    add(RankBannerItemUIModel(
                        ranks = rank.gameFortuneList.toImageModels(),
                        rankType = RankType.FortuneGems,
                        titleStringResId = R.string.s_1970_fortune_gems,
                        bgDrawableResId = R.drawable.bg_hot_header_fortune_gems,
                        stealthBits = rank.gameFortuneStealth
                    ))
                    add(RankBannerItemUIModel(
                        ranks = rank.gameYummyList.toImageModels(),
                        rankType = RankType.GameYummy,
                        titleStringResId = R.string.s_1970_game_yummy,
                        bgDrawableResId = R.drawable.bg_hot_header_yummy,
                        stealthBits = rank.gameYummyStealth
                    ))
                    add(RankBannerItemUIModel(
                        ranks = rank.gameTreasureOfEgyptList.toImageModels(),
                        rankType = RankType.GameTreasureOfEgypt,
                        titleStringResId = R.string.s_1970_game_treasure_of_egypt,
                        bgDrawableResId = R.drawable.bg_hot_header_treasure_of_egypt,
                        stealthBits = rank.gameTreasureOfEgyptStealth
                    ))
                    add(RankBannerItemUIModel(
                        ranks = rank.gameOlympiansList.toImageModels(),
                        rankType = RankType.GameOlympians,
                        titleStringResId = R.string.s_1970_game_olympians,
                        bgDrawableResId = R.drawable.bg_hot_header_olympians,
                        stealthBits = rank.gameOlympiansStealth
                    ))
                    // Game mode stops here, so it never gets the social rankings or the weekly
                    // banners.
                    return@apply
                }

                // These four banners are always added in non-game mode. A null source list still
                // adds a banner, with null ranks.
                add(RankBannerItemUIModel(
                    ranks = rank.localTyrantList.toImageModels(),
                    rankType = RankType.LocalTyrant,
                    titleStringResId = R.string.s_1970_wealth,
                    bgDrawableResId = R.drawable.ic_hot_header_avatar_wealth,
                    stealthBits = rank.localTyrantStealth
                ))
                add(RankBannerItemUIModel(
                    ranks = rank.charismaList.toImageModels(),
                    rankType = RankType.Charisma,
                    titleStringResId = R.string.s_1970_charm,
                    bgDrawableResId = R.drawable.bg_hot_header_charisma,
                    stealthBits = rank.charismaStealth
                ))
                add(RankBannerItemUIModel(
                    ranks = rank.roomList.toImageModels(),
                    rankType = RankType.Room,
                    titleStringResId = R.string.s_1970_room,
                    bgDrawableResId = R.drawable.bg_hot_header_room,
                    stealthBits = rank.roomStealth
                ))
                add(RankBannerItemUIModel(
                    ranks = rank.onlineRechargeList.toImageModels(),
                    rankType = RankType.Recharge,
                    titleStringResId = R.string.rank_list_recharge,
                    bgDrawableResId = R.drawable.bg_hot_header_recharge,
                    stealthBits = rank.onlineRechargeStealth
                ))

                // A null or empty weeklyBanners adds nothing, leaving exactly four banners.
                if (!weeklyBanners.isNullOrEmpty()) {
                    for (item in weeklyBanners) {
                        // Codes 1, 2 and 3 map to CP, PK and WeekStart, and any other code is
                        // skipped. Each item adds its own banner, so repeated codes give repeated
                        // banners. For example, codes [1, 4, 3] give the four fixed banners plus
                        // CP and WeekStart, six in all.
                        when (item.rankType) {
                            1 -> {
                                // Weekly banners carry no stealthBits.
                                add(RankBannerItemUIModel(
                                    ranks = item.avatars.toImageModels(),
                                    rankType = RankType.CP,
                                    titleStringResId = R.string.s_1970_weekly_cp,
                                    bgDrawableResId = R.drawable.bg_hot_header_cp,
                                    stealthBits = null
                                ))
                            }
                            2 -> {
                                add(RankBannerItemUIModel(
                                    ranks = item.avatars.toImageModels(),
                                    rankType = RankType.PK,
                                    titleStringResId = R.string.s_1970_weekly_pk,
                                    bgDrawableResId = R.drawable.bg_hot_header_pk,
                                    stealthBits = null
                                ))
                            }
                            3 -> {
                                add(RankBannerItemUIModel(
                                    ranks = item.avatars.toImageModels(),
                                    rankType = RankType.WeekStart,
                                    titleStringResId = R.string.s_1970_weekly_star,
                                    bgDrawableResId = R.drawable.bg_hot_header_weekly_start,
                                    stealthBits = null
                                ))
                            }
                            else -> { }
                        }
                    }
                }
            }

        /**
         * A null list stays null and an empty list maps to an empty list. Each URL becomes a 38 dp
         * square image.
         */
        private fun List<String>?.toImageModels(): List<ImageUIModel>? =
            this?.map {
                ImageUIModel.fromUrlWithResizeMode(it, ResizeMode.FILL.apply {
                    width = ScreenUtil2.dp38Px
                    height = ScreenUtil2.dp38Px
                })
            }
    }
}
