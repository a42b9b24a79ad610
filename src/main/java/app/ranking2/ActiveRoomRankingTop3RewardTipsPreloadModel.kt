/*
 * Builds the data for the top-3 room ranking reward dialog from a room hour ranking liquidation
 * message. fromMessage picks four drawables by rank and takes the headline nickname and avatar
 * from the message. It also pairs three fixed contributor frames with avatars from the message's
 * user list, filling gaps with an empty-circle placeholder. RankingTop3RewardDialog fills its
 * views from these fields, and RankingAdapter lists contributorAvatars.
 */
package app.ranking2

import app.loginhelper.ImageUIModel

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingLiquidateMessage

/**
 * Preloaded data for the reward tips dialog of an active room in the top 3 of the ranking.
 */
data class ActiveRoomRankingTop3RewardTipsPreloadModel(
    val imageUIModel: ImageUIModel,
    val rankingPosition: Int,
    val nickname: String,
    var contributorAvatars: List<Pair<Int, ImageUIModel>>?,
    val backgroundDrawableRes: Int,
    val rankingLabelTextDrawableRes: Int,
    val rankingNumberLabelDrawableRes: Int,
    val headWearDrawableRes: Int,
    val roomId: Long,
) {

    /**
     * True only at position 1; the dialog shows its reward group only then.
     */
    val isTopRank: Boolean
        get() = rankingPosition == 1

    companion object {
        /**
         * Contributor frames in order: index 0 frames the first contributor, 1 the second and 2
         * the third, whatever the room's own rank.
         */
        private val topRankDrawables = arrayOf(
            R.drawable.ic_head_wear_active_room_ranking_contributor_top1,
            R.drawable.ic_head_wear_active_room_ranking_contributor_top2,
            R.drawable.ic_head_wear_active_room_ranking_contributor_top3
        )

        fun fromMessage(message: RoomHourRankingLiquidateMessage): ActiveRoomRankingTop3RewardTipsPreloadModel {
            val rank = message.rank
            var rankingNumeralLabelDrawableRes: Int
            var rankingTopTitleTextDrawableRes: Int
            var rankingTicketBackdropDrawableRes: Int
            var topReward: Int
            // Only 1 and 2 are matched; any other rank, including 0 or values above 3, gets the
            // top-3 drawables, while rankingPosition keeps the raw rank.
            if(rank == 1) {
                rankingNumeralLabelDrawableRes = R.drawable.ic_active_room_ranking_list_title_top1
                rankingTopTitleTextDrawableRes = R.drawable.ic_active_room_ranking_list_reward_label_top1
                rankingTicketBackdropDrawableRes = R.drawable.bg_active_room_ranking_list_reward_top1
                topReward = R.drawable.ic_head_wear_active_ranking_list_top1
            } else if(rank == 2) {
                rankingNumeralLabelDrawableRes = R.drawable.ic_active_room_ranking_list_title_top2
                rankingTopTitleTextDrawableRes = R.drawable.ic_active_room_ranking_list_reward_label_top2
                rankingTicketBackdropDrawableRes = R.drawable.bg_active_room_ranking_list_reward_top2
                topReward = R.drawable.ic_head_wear_active_ranking_list_top2
            } else {
                rankingNumeralLabelDrawableRes = R.drawable.ic_active_room_ranking_list_title_top3
                rankingTopTitleTextDrawableRes = R.drawable.ic_active_room_ranking_list_reward_label_top3
                rankingTicketBackdropDrawableRes = R.drawable.bg_active_room_ranking_list_reward_top3
                topReward = R.drawable.ic_head_wear_active_ranking_list_top3
            }

            val username = message.nick
            val pfp = ImageUIModel.fromUrl(message.avatar)

            // Pairs each of the three head wear frames with the matching contributor avatar
            val indexed = mutableListOf<Pair<Int, ImageUIModel>>()

            (0..2).forEachIndexed { index, _ ->
                val userTopRank = topRankDrawables[index]
                // Null when userList is null or has no entry at this index.
                var ownImage = run {
                    val user = message.userList?.getOrNull(index) ?: return@run null

                    ImageUIModel.fromUrl(user.avatar)
                }

                // Empty slots still get an entry, so the list always holds three items; one
                // contributor gives top1 frame with avatar, then top2 and top3 frames with the
                // placeholder.
                if(ownImage == null) {
                    ownImage = ImageUIModel.fromUrl("").apply {
                        this.placeholder = com.selnerex.uikit.R.drawable.ic_circle_empty
                    }
                }

                indexed += userTopRank to ownImage!!
            }

            // Arguments are positional: backdrop goes to backgroundDrawableRes, the title drawable
            // to rankingLabelTextDrawableRes, the reward label to rankingNumberLabelDrawableRes.
            return ActiveRoomRankingTop3RewardTipsPreloadModel(
                pfp,
                rank,
                username,
                indexed,
                rankingTicketBackdropDrawableRes,
                rankingNumeralLabelDrawableRes,
                rankingTopTitleTextDrawableRes,
                topReward,
                message.roomId
            )
        }
    }
}
