/*
 * Turns two kinds of ranking entries into ItemUIModel rows for display. Both factories shorten
 * long nicknames the same way and pick a rank badge drawable for top positions. rankingNumber is
 * left empty when a badge is shown and holds the rank as text otherwise. The factories differ in
 * what picks the badge, where the context comes from and how the coin value is worded.
 */
package jalvilix

import android.content.Context
import android.graphics.drawable.Drawable
import app.loginhelper.ImageUIModel
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.DutyRocketRankResponse
import com.pelridor.xchat_core.room.bean.Rank
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.selnerex.utils.DrawableUtils

data class ItemUIModel(
    val imageUIModel: ImageUIModel,
    val nickname: String,
    val uid: Long,
    val isLive: Boolean,
    val coinValue: String,
    val rankNumberDrawable: Drawable?,
    val rankingNumber: String
) {

    companion object Factory {

        /**
         * Badges are chosen by item.rank, and only ranks 2 and 3 have one, so rank 1 shows the
         * text "1"; the context comes from BasicConfig.
         */
        fun fromDutyRocketRank(item: DutyRocketRankResponse.Rank): ItemUIModel {
            val rankDrawable = when (item.rank) {
                2 -> DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.icon_item_active_room_ranking2
                )

                3 -> DrawableUtils.getDrawable(
                    BasicConfig.INSTANCE.appContext,
                    R.drawable.icon_item_active_room_ranking3
                )

                else -> null
            }

            return ItemUIModel(
                imageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(item.avatar),
                nickname = if (item.nick.length >= 21) {
                    // Names of 21 or more characters keep indices 0..20, the first 21, plus an
                    // ellipsis that goes in front in right-to-left locales; a 30-character name
                    // becomes 21 characters and "...".
                    if (LocaleUtils.isRtl) {
                        "..." + item.nick.substring(0..20)
                    } else {
                        item.nick.substring(0..20) + "..."
                    }
                } else {
                    item.nick
                },
                uid = item.uid,
                isLive = false,
                coinValue = StringUtils3.numToString(item.amount),
                rankNumberDrawable = rankDrawable,
                rankingNumber = if (rankDrawable == null) {
                    item.rank.toString()
                } else {
                    ""
                }
            )
        }

        fun fromRank(
            item: Rank,
            showTopOfList: Boolean,
            index: Int,
            context: Context
        ): ItemUIModel {

            // Badges here follow the zero-based list index, not item.rank, so positions 0, 1 and 2
            // get the first three badges, while rankingNumber still uses item.rank when no badge
            // applies.
            val rankDrawable = when (index) {
                0 -> DrawableUtils.getDrawable(
                    context,
                    R.drawable.icon_item_active_room_ranking1
                )

                1 -> DrawableUtils.getDrawable(
                    context,
                    R.drawable.icon_item_active_room_ranking2
                )

                2 -> DrawableUtils.getDrawable(
                    context,
                    R.drawable.icon_item_active_room_ranking3
                )

                else -> null
            }

            return ItemUIModel(
                imageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(item.avatar),
                nickname = if (item.nick.length >= 21) {
                    if (LocaleUtils.isRtl) {
                        "..." + item.nick.substring(0..20)
                    } else {
                        item.nick.substring(0..20) + "..."
                    }
                } else {
                    item.nick
                },
                uid = item.uid,
                isLive = item.live,
                coinValue =
                    if (showTopOfList) {
                        // With showTopOfList set, the amount is not shown and the row reads a
                        // fixed top-of-list string instead.
                        context.getString(R.string.s_1860_top_of_the_list)
                    } else {
                        StringUtils3.formatBigNumber(item.amount)
                    },
                rankNumberDrawable = rankDrawable,
                rankingNumber = if (rankDrawable == null) {
                    item.rank.toString()
                } else {
                    ""
                }
            )
        }
    }
}
