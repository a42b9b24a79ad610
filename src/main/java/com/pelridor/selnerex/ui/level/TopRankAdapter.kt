/*
 * Shows a ranked user list in a RecyclerView, with the first three users on a podium header and
 * every later user as a separate row. setUsers splits the incoming list into the top three and the
 * rest, then refreshes everything. The adapter maps positions so that position 0 is the header
 * whenever the top list is non-empty, and later positions are offset by one into the rest. Header
 * and row views build their children in code and position them by hand in onMeasure and onLayout,
 * mirroring some parts for right-to-left layouts. Both bind paths show "--" for a missing name or
 * number, reset the avatar to a placeholder before loading, and open UserInfoActivity on an avatar
 * tap only for a positive uid.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.CoinFormatter
import gamelevel.RankResponse.RankUser

/**
 * Serves two view types from two lists that only setUsers fills, so the item count and the
 * position mapping both depend on those lists staying in the split that setUsers produces.
 */
class TopRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds at most three users, in list order, for the podium header.
     */
    private val topUsers = mutableListOf<RankUser>()
    /**
     * Holds users from the fourth onward; setUsers leaves it empty unless topUsers already has
     * three entries.
     */
    private val otherUsers = mutableListOf<RankUser>()

    /**
     * Both view types get full-width, wrap-content RecyclerView params; the custom views then set
     * their own measured height in onMeasure.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            TopHeaderViewHolder(
                TopRankHeaderView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        } else {
            GameRankItemViewHolder(
                GameRankItemView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopHeaderViewHolder -> holder.bind(topUsers)
            is GameRankItemViewHolder -> {
                // Removes the header's slot from the adapter position, so position 1 maps to
                // otherUsers[0] when a header is present.
                val otherPosition = position - if (topUsers.isEmpty()) 0 else 1
                // An out-of-range position binds nothing, and the holder keeps whatever it showed
                // last.
                if (otherPosition in otherUsers.indices) {
                    val user = otherUsers[otherPosition]
                    // Uses the server rank when it is positive; otherwise it counts from the
                    // position. For example, with 3 top users and otherPosition 2, the fallback is
                    // 3 + 2 + 1 = 6.
                    val rank = user.rank?.takeIf { it > 0 } ?: (topUsers.size + otherPosition + 1)
                    holder.bind(user, rank)
                }
            }
        }
    }

    /**
     * A 10-user list gives 1 header + 7 rows = 8 items; an empty list gives 0, so no empty header
     * is shown.
     */
    override fun getItemCount(): Int = if (topUsers.isEmpty() && otherUsers.isEmpty()) {
        0
    } else {
        (if (topUsers.isEmpty()) 0 else 1) + otherUsers.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header only when there is something to put on the podium; otherwise
        // every position is a row.
        return if (topUsers.isNotEmpty() && position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * Replaces both lists from one ranked list. take(3) copes with lists shorter than three, so
     * one or two users fill only part of the podium.
     */
    fun setUsers(list: List<RankUser>) {
        topUsers.clear()
        topUsers.addAll(list.take(3))
        otherUsers.clear()
        // Only lists with more than three users have anything left for the rows.
        if (list.size > 3) {
            otherUsers.addAll(list.drop(3))
        }
        // Refreshes the whole list, because both the header contents and the number of rows can
        // change at once.
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }

    class TopHeaderViewHolder(private val headerView: TopRankHeaderView) : RecyclerView.ViewHolder(headerView) {
        fun bind(topUsers: List<RankUser>) {
            headerView.setData(topUsers)
        }
    }

    /**
     * Draws the three-place podium. Its size is fixed by screen width and toRatio values, not by
     * the parent's measure spec.
     */
    class TopRankHeaderView(context: Context) : ScalableViewGroup(context) {
        /**
         * Read once at construction, so the header keeps this width even if the screen width
         * changes later.
         */
        val totalWidth: Int = ScreenDimens.screenWidth
        /**
         * Also used as the height limit when the name, ID and coin texts are measured.
         */
        val totalHeight = toRatio(337)

        val top1Background: View
        val top2Background: View
        val top3Background: View
        val top1Text: AppCompatImageView
        val top2Text: AppCompatImageView
        val top3Text: AppCompatImageView
        val top1Avatar: AppCompatImageView
        val top2Avatar: AppCompatImageView
        val top3Avatar: AppCompatImageView

        val top1Name: AppCompatTextView
        val top2Name: AppCompatTextView
        val top3Name: AppCompatTextView
        val top1Id: AppCompatTextView
        val top2Id: AppCompatTextView
        val top3Id: AppCompatTextView
        val top1Coin: AppCompatTextView
        val top2Coin: AppCompatTextView
        val top3Coin: AppCompatTextView

        /**
         * Groups each place's views by index so setData can fill all three places in one loop.
         */
        private val slots: List<TopRankSlot>

        init {
            // Children draw in the order they are added, so the two side podiums are added first
            // and first place, added after them, draws on top where they overlap.
            top2Background = View(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Both side podiums use the same drawable; whichever one sits on the right is
                // flipped. Here that is second place under RTL.
                if (isRtl()) {
                    scaleX = -1f
                }

                setBackgroundResource(R.drawable.bg_game_level_game_rank_top2)
            }.also {
                addView(it)
            }

            top3Background = View(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // In LTR, third place sits on the right, so its copy of the shared drawable is
                // flipped.
                if (isRtl().not()) {
                    scaleX = -1f
                }

                setBackgroundResource(R.drawable.bg_game_level_game_rank_top2)
            }.also {
                addView(it)
            }

            // Added last among the backgrounds so it covers the inner edges of both side podiums.
            top1Background = View(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setBackgroundResource(R.drawable.bg_game_level_game_rank_top1)
            }.also {
                addView(it)
            }

            // The rank labels are images used as backgrounds, so the measure calls in onMeasure
            // alone decide their size.
            top1Text = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setBackgroundResource(R.drawable.ic_game_level_game_rank_top1_text)
            }.also {
                addView(it)
            }

            top2Text = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setBackgroundResource(R.drawable.ic_game_level_game_rank_top2_text)
            }.also {
                addView(it)
            }

            top3Text = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setBackgroundResource(R.drawable.ic_game_level_game_rank_top3_text)
            }.also {
                addView(it)
            }

            top1Avatar = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The avatar frame is the background, and the inner padding keeps the user image
                // inside that frame.
                setBackgroundResource(R.drawable.ic_game_level_game_rank_top_avatar)
                setImageResource(R.drawable.ic_no_avatar)
                toRatio(5).let {
                    setPadding(it, it, it, it)
                }
            }.also {
                addView(it)
            }

            top2Avatar = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setBackgroundResource(R.drawable.ic_game_level_game_rank_top_avatar)
                setImageResource(R.drawable.ic_no_avatar)
                toRatio(5).let {
                    setPadding(it, it, it, it)
                }
            }.also {
                addView(it)
            }

            top3Avatar = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setBackgroundResource(R.drawable.ic_game_level_game_rank_top_avatar)
                setImageResource(R.drawable.ic_no_avatar)
                toRatio(5).let {
                    setPadding(it, it, it, it)
                }
            }.also {
                addView(it)
            }

            top1Name = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = android.view.Gravity.CENTER
                maxLines = 1
                typeface = Typeface.DEFAULT_BOLD
                // A marquee only scrolls while the view is selected, so isSelected is set and the
                // repeat limit of -1 makes it loop without end.
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSelected = true
                isSingleLine = true
                setTextColor(0xFF8DD0FF.toInt())
                textSize = 14f
            }.also {
                addView(it)
            }

            top2Name = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = android.view.Gravity.CENTER
                maxLines = 1
                typeface = Typeface.DEFAULT_BOLD
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSelected = true
                isSingleLine = true
                setTextColor(0xFF8DD0FF.toInt())
                textSize = 14f
            }.also {
                addView(it)
            }

            top3Name = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = android.view.Gravity.CENTER
                maxLines = 1
                typeface = Typeface.DEFAULT_BOLD
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSelected = true
                isSingleLine = true
                setTextColor(0xFF8DD0FF.toInt())
                textSize = 14f
            }.also {
                addView(it)
            }

            top1Id = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = android.view.Gravity.CENTER
                maxLines = 1
                // IDs are cut with an ellipsis instead of scrolling once they exceed their capped
                // width.
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(0xFF7F92AC.toInt())
                textSize = 12f
            }.also {
                addView(it)
            }

            top2Id = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = android.view.Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(0xFF7F92AC.toInt())
                textSize = 12f
            }.also {
                addView(it)
            }

            top3Id = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = android.view.Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(0xFF7F92AC.toInt())
                textSize = 12f
            }.also {
                addView(it)
            }

            top1Coin = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                textSize = 18f
                setTextColor(0xFFEDF7FF.toInt())
                maxLines = 1
                typeface = Typeface.DEFAULT_BOLD
                gravity = android.view.Gravity.CENTER
                // The coin icon is placed at the end side of the score text, so it follows the
                // layout direction.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_game_level_game_rank_coin, 0)
                compoundDrawablePadding = 2.dp
            }.also {
                addView(it)
            }

            top2Coin = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                textSize = 18f
                setTextColor(0xFFEDF7FF.toInt())
                maxLines = 1
                typeface = Typeface.DEFAULT_BOLD
                gravity = android.view.Gravity.CENTER
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_game_level_game_rank_coin, 0)
                compoundDrawablePadding = 2.dp
            }.also {
                addView(it)
            }

            top3Coin = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                textSize = 18f
                setTextColor(0xFFEDF7FF.toInt())
                maxLines = 1
                typeface = Typeface.DEFAULT_BOLD
                gravity = android.view.Gravity.CENTER
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_game_level_game_rank_coin, 0)
                compoundDrawablePadding = 2.dp
            }.also {
                addView(it)
            }

            // Index 0 is first place, so users[0] from setData always lands on the centre podium.
            slots = listOf(
                TopRankSlot(
                    background = top1Background,
                    label = top1Text,
                    avatarView = top1Avatar,
                    nameView = top1Name,
                    idView = top1Id,
                    coinView = top1Coin
                ),
                TopRankSlot(
                    background = top2Background,
                    label = top2Text,
                    avatarView = top2Avatar,
                    nameView = top2Name,
                    idView = top2Id,
                    coinView = top2Coin
                ),
                TopRankSlot(
                    background = top3Background,
                    label = top3Text,
                    avatarView = top3Avatar,
                    nameView = top3Name,
                    idView = top3Id,
                    coinView = top3Coin
                )
            )
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The side podiums overlap first place by horizontalOffset and sit verticalOffset
            // lower, which gives the stepped podium shape.
            val topOffset = toRatio(87)
            val horizontalOffset = toRatio(30)
            val verticalOffset = toRatio(29)
            val topAvatarSpacing = toRatio(22)

            // First place is centred horizontally and drops topOffset from the top of the header.
            top1Background.layout(
                parentCenterX(top1Background),
                topOffset
            )

            // Under RTL, second place goes to the right. Its left edge is first place's right
            // minus horizontalOffset, so the two overlap by that amount; third place mirrors this
            // on the left.
            if (isRtl()) {
                top2Background.layout(top1Background.right - horizontalOffset, top1Background.top + verticalOffset)
                top3Background.layout(
                    top1Background.left - top3Background.measuredWidth + horizontalOffset,
                    top1Background.top + verticalOffset
                )
            } else {
                // In LTR, second place's left edge is first place's left minus its own width plus
                // horizontalOffset, so its right edge reaches horizontalOffset into first place.
                top2Background.layout(
                    top1Background.left - top2Background.measuredWidth + horizontalOffset,
                    top1Background.top + verticalOffset
                )

                // Third place starts horizontalOffset inside first place's right edge, matching
                // the overlap on the other side.
                top3Background.layout(top1Background.right - horizontalOffset, top1Background.top + verticalOffset)
            }

            // Each label is centred on its podium and raised by half its height, so it straddles
            // the podium's top edge.
            top1Text.layout(
                top1Text.alignCenterX(top1Background),
                top1Background.top - top1Text.measuredHeight / 2
            )

            top2Text.layout(
                top2Text.alignCenterX(top2Background),
                top2Background.top - top2Text.measuredHeight / 2
            )

            top3Text.layout(
                top3Text.alignCenterX(top3Background),
                top3Background.top - top2Text.measuredHeight / 2
            )

            // From here each column stacks downwards, label then avatar, name, ID and coin, each
            // centred on the view above it. This is why every placement in a column depends on the
            // one before it being laid out first.
            top1Avatar.layout(
                top1Avatar.alignCenterX(top1Text),
                top1Text.bottom + topAvatarSpacing
            )

            // The side columns use smaller gaps than first place at each step (10 against 22 here,
            // and later 4 against 7, 1 against 3, 1 against 6), which keeps them shorter.
            top2Avatar.layout(
                top2Avatar.alignCenterX(top2Text),
                top2Text.bottom + toRatio(10)
            )

            top3Avatar.layout(
                top3Avatar.alignCenterX(top3Text),
                top3Text.bottom + toRatio(10)
            )

            top1Name.layout(
                top1Name.alignCenterX(top1Avatar),
                top1Avatar.bottom + toRatio(7)
            )

            top2Name.layout(
                top2Name.alignCenterX(top2Avatar),
                top2Avatar.bottom + toRatio(4)
            )

            top3Name.layout(
                top3Name.alignCenterX(top3Avatar),
                top3Avatar.bottom + toRatio(4)
            )

            top1Id.layout(
                top1Id.alignCenterX(top1Name),
                top1Name.bottom + toRatio(3)
            )

            top2Id.layout(
                top2Id.alignCenterX(top2Name),
                top2Name.bottom + toRatio(1)
            )

            top3Id.layout(
                top3Id.alignCenterX(top3Name),
                top3Name.bottom + toRatio(1)
            )

            top1Coin.layout(
                top1Coin.alignCenterX(top1Id),
                top1Id.bottom + toRatio(6)
            )

            top2Coin.layout(
                top2Coin.alignCenterX(top2Id),
                top2Id.bottom + toRatio(1)
            )

            top3Coin.layout(
                top3Coin.alignCenterX(top3Id),
                top3Id.bottom + toRatio(1)
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

            // Podiums, labels and avatars get exact sizes, so their drawables stretch to these
            // toRatio values no matter what their intrinsic size is.
            top1Background.measure(
                toRatio(152).toExactlyMeasureSpec(),
                toRatio(233).toExactlyMeasureSpec()
            )

            top2Background.measure(
                toRatio(122).toExactlyMeasureSpec(),
                toRatio(193).toExactlyMeasureSpec()
            )

            top3Background.measure(
                toRatio(122).toExactlyMeasureSpec(),
                toRatio(193).toExactlyMeasureSpec()
            )

            top1Text.measure(
                toRatio(77).toExactlyMeasureSpec(),
                toRatio(26).toExactlyMeasureSpec()
            )

            top2Text.measure(
                toRatio(65).toExactlyMeasureSpec(),
                toRatio(26).toExactlyMeasureSpec()
            )

            top3Text.measure(
                toRatio(65).toExactlyMeasureSpec(),
                toRatio(26).toExactlyMeasureSpec()
            )

            top1Avatar.measure(
                toRatio(66).toExactlyMeasureSpec(),
                toRatio(66).toExactlyMeasureSpec()
            )

            top2Avatar.measure(
                toRatio(66).toExactlyMeasureSpec(),
                toRatio(66).toExactlyMeasureSpec()
            )

            top3Avatar.measure(
                toRatio(66).toExactlyMeasureSpec(),
                toRatio(66).toExactlyMeasureSpec()
            )

            // Names, IDs and coins are capped at toRatio(90) wide. Names scroll as a marquee
            // within that width, and IDs ellipsize at the end.
            top1Name.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top2Name.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top3Name.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top1Id.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top2Id.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top3Id.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top1Coin.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top2Coin.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            top3Coin.measure(
                toRatio(90).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec()
            )

            // Ignores both incoming specs and always reports screen width by totalHeight.
            setMeasuredDimension(totalWidth, totalHeight)
        }

        /**
         * Fills every slot even when fewer than three users are given, so an empty place shows
         * placeholders instead of data left over from an earlier call.
         */
        fun setData(users: List<RankUser>) {
            slots.forEachIndexed { index, slot ->
                val user = users.getOrNull(index)
                // A null or blank nickname shows "--", and a missing number shows "ID:--".
                slot.nameView.text = user?.nick?.takeIf { it.isNotBlank() } ?: "--"
                slot.idView.text = "ID:${user?.selnerexNo?.takeIf { it.isNotBlank() } ?: "--"}"
                // A missing score is formatted as 0, so an empty place still shows a coin amount.
                slot.coinView.text = CoinFormatter.format(user?.score ?: 0L, 1)
                // Resets to the placeholder first, so a user without an avatar URL does not keep
                // the previous user's image.
                slot.avatarView.setImageResource(R.drawable.ic_no_avatar)
                user?.avatar?.takeIf { it.isNotBlank() }?.let {
                    ImageLoadUtils.loadAvatar(context, it, slot.avatarView, true)
                }
                // Only a positive uid opens the profile; a null or non-positive uid falls to the
                // else branch.
                val userId = user?.uid?.takeIf { it > 0 }
                if (userId != null) {
                    slot.avatarView.setOnClickListener {
                        UserInfoActivity.start(context, userId)
                    }
                } else {
                    // Clears any listener left from an earlier user, so tapping an empty or
                    // invalid place does not open someone else's profile.
                    slot.avatarView.setOnClickListener(null)
                }
            }
        }

        /**
         * The background and label are kept alongside the data views so that all six views of one
         * place travel together.
         */
        private data class TopRankSlot(
            val background: View,
            val label: View,
            val avatarView: AppCompatImageView,
            val nameView: AppCompatTextView,
            val idView: AppCompatTextView,
            val coinView: AppCompatTextView
        )
    }

    class GameRankItemViewHolder(private val gameItemView: GameRankItemView) : RecyclerView.ViewHolder(gameItemView) {
        fun bind(item: RankUser, rank: Int) {
            gameItemView.bind(item, rank)
        }
    }

    /**
     * Builds one ranking row: a rounded background with rank, avatar, name and ID on the start
     * side and the coin amount on the end side. Sizes come from sw_dp dimension resources.
     */
    class GameRankItemView(context: Context) : ScalableViewGroup(context) {
        /**
         * The side margins inset the background from the row edges, and bottomMargin is included
         * in the row height through getMeasuredHeightWithMargin in onMeasure.
         */
        val itemBackground: View = View(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_73)
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_22)
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_22)
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_14)
            }

            setBackgroundResource(R.drawable.bg_game_level_game_rank_item)
            // The row background is flipped under RTL, while the text and avatar views placed on
            // top of it are not.
            if (isRtl()) {
                scaleX = -1f
            }
        }.also {
            addView(it)
        }

        val rank: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_20)
            }

            setTextColor(0xFFFFFFFF.toInt())
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
        }.also {
            addView(it)
        }

        /**
         * Has a fixed square size from sw_dp_46, unlike the wrap-content text views.
         */
        val avatar: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_46),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_46)
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_52)
            }

            // The 1dp padding leaves a thin ring of the round background visible around the avatar
            // image.
            1.dp.let {
                setPadding(it, it, it, it)
            }

            setImageResource(R.drawable.ic_no_avatar)
            setBackgroundResource(R.drawable.shape_9fc1f5_round)
        }.also {
            addView(it)
        }

        /**
         * The top margin is used directly as the name's y position in onLayout, instead of being
         * centred like rank and avatar.
         */
        val userName: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // leftMargin is read as the gap between the avatar and the name in both layout
                // directions.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_18)
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_9)
            }

            textSize = 14f
            setTextColor(0xFFC4E6FF.toInt())
            typeface = Typeface.DEFAULT_BOLD
            maxLines = 1

            // marquee
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
        }.also {
            addView(it)
        }

        /**
         * Has no horizontal margin, so it lines up with the name's start edge: the name's left in
         * LTR, the name's right in RTL.
         */
        val userId: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_3)
            }

            textSize = 12f
            setTextColor(0xFF7F92AC.toInt())
        }.also {
            addView(it)
        }

        val coin: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Used as the gap from the background's end edge in LTR, and as the offset from
                // the background's left in RTL.
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_15)
            }

            textSize = 16f
            setTextColor(0xFFEDF7FF.toInt())
            typeface = Typeface.DEFAULT_BOLD
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_game_level_game_rank_coin, 0)
            compoundDrawablePadding = 4.dp
        }.also {
            addView(it)
        }

        /**
         * Shows the rank passed in by the adapter, not user.rank, so the adapter's fallback
         * numbering takes effect here.
         */
        fun bind(user: RankUser, rankValue: Int) {
            rank.text = rankValue.toString()
            userName.text = user.nick?.takeIf { it.isNotBlank() } ?: "--"
            userId.text = "ID:${user.selnerexNo?.takeIf { it.isNotBlank() } ?: "--"}"
            coin.text = CoinFormatter.format(user.score ?: 0L, 1)

            // Resetting before the optional load stops a recycled row from showing the previous
            // user's avatar when the new user has none.
            avatar.setImageResource(R.drawable.ic_no_avatar)
            user.avatar?.takeIf { it.isNotBlank() }?.let {
                ImageLoadUtils.loadAvatar(context, it, avatar, true)
            }

            // As in the header, only a positive uid gets a profile tap listener; any other value
            // clears the old listener.
            val userIdValue = user.uid?.takeIf { it > 0 }
            if (userIdValue != null) {
                avatar.setOnClickListener {
                    UserInfoActivity.start(context, userIdValue)
                }
            } else {
                avatar.setOnClickListener(null)
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The background is centred horizontally at y 0, and the rest of the row is positioned
            // from its edges.
            itemBackground.layout(parentCenterX(itemBackground), 0)
            // Rank and avatar are offset by their left margins from the background's left, centred
            // vertically, and given the isRtl flag; coin, name and ID branch on isRtl() explicitly
            // instead.
            rank.layout(
                itemBackground.left + ((rank.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                rank.alignCenterY(itemBackground),
                isRtl
            )

            avatar.layout(
                itemBackground.left + ((avatar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                avatar.alignCenterY(itemBackground),
                isRtl
            )

            if (isRtl()) {
                coin.layout(
                    itemBackground.left + ((coin.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
                    coin.alignCenterY(itemBackground)
                )

                // Under RTL the name ends its left margin before the avatar's left edge, because
                // its full width plus margin is subtracted.
                userName.layout(
                    avatar.left - userName.getMeasuredWidthWithMargin(),
                    (userName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                )

                // Right-aligns the ID with the name under RTL, then places it below the name with
                // the ID's top margin as the gap.
                userId.layout(
                    userName.right - userId.measuredWidth,
                    userName.bottom + ((userId.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                )
            } else {
                // The coin's end edge sits the coin's right margin inside the background's right
                // edge.
                coin.layout(
                    itemBackground.right - coin.getMeasuredWidthWithMargin(),
                    coin.alignCenterY(itemBackground)
                )

                // The name starts its left margin after the avatar's right edge.
                userName.layout(
                    avatar.right + ((userName.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                    (userName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                )


                userId.layout(
                    userName.left,
                    userName.bottom + ((userId.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                )
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Only the size part of the width spec is read, so an UNSPECIFIED spec with size 0
            // gives a zero-width row.
            val itemTotalWidth = MeasureSpec.getSize(widthMeasureSpec)

            // The width is exactly the row width minus both side margins; for example, a 375 px
            // row with 22 px margins gives 331 px. The height is exactly the sw_dp_73 height from
            // the layout params.
            itemBackground.measure(
                (itemTotalWidth - ((itemBackground.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((itemBackground.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)).toExactlyMeasureSpec(),
                itemBackground.layoutParams.height.toExactlyMeasureSpec()
            )

            rank.measure(
                itemTotalWidth.toAtMostMeasureSpec(),
                itemTotalWidth.toAtMostMeasureSpec(),
            )

            avatar.autoMeasure()

            coin.measure(
                itemTotalWidth.toAtMostMeasureSpec(),
                itemTotalWidth.toAtMostMeasureSpec()
            )

            // Runs after avatar and coin because it uses their measured widths. For example, a 331
            // px background, 98 px avatar with margin, 95 px coin with margin and 9 px name margin
            // cap the name at 129 px, and the marquee scrolls any longer text.
            userName.measure(
                (itemBackground.measuredWidth - avatar.getMeasuredWidthWithMargin() - coin.getMeasuredWidthWithMargin() - ((userName.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)).toAtMostMeasureSpec(),
                itemTotalWidth.toAtMostMeasureSpec()
            )

            userId.measure(
                itemTotalWidth.toAtMostMeasureSpec(),
                itemTotalWidth.toAtMostMeasureSpec()
            )

            // The row height comes only from the background, so the other children must fit within
            // it; the row width is the full incoming width.
            setMeasuredDimension(itemTotalWidth, itemBackground.getMeasuredHeightWithMargin())
        }
    }
}
