/*
 * Shows a ranking in a RecyclerView where the first three users share one podium header row and
 * every later user gets a row of its own. submitList splits the incoming list into topUsers (first
 * three) and restUsers (the rest) and refreshes everything. getItemCount, getItemViewType and
 * onBindViewHolder all derive positions from those two lists, with position 0 reserved for the
 * header whenever topUsers has entries. Both row views build their children in property
 * initializers that add themselves in declaration order, size them in onMeasure, then place them
 * in onLayout from those measured sizes. Each bind resets avatars and click listeners because row
 * views are reused for other users.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.widget.AnchorLayout
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.CoinFormatter
import model.RankData

class GameLevelRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * First up to three users of the last submitted list, all bound together into the header at
     * position 0. It is empty only when the submitted list was empty, because submitList fills it
     * before restUsers.
     */
    private val topUsers = mutableListOf<RankData.RankUser>()
    /**
     * Users from the fourth onward, in submitted order. While the header exists, restUsers[i] is
     * shown at adapter position i + 1.
     */
    private val restUsers = mutableListOf<RankData.RankUser>()

    /**
     * 前 3 名合并为一个头部项，其余排行项各占一项。
     */
    override fun getItemCount(): Int = when {
        // Example: 10 users give 1 header + 7 rows = 8 items; 2 users give just the header, whose
        // third slot shows placeholders; an empty list gives 0.
        topUsers.isEmpty() && restUsers.isEmpty() -> 0
        else -> (if (topUsers.isNotEmpty()) 1 else 0) + restUsers.size
    }

    /**
     * Since topUsers is empty only for an empty list, the first branch is reached only when there
     * are no items; otherwise only position 0 is the header.
     */
    override fun getItemViewType(position: Int): Int = when {
        topUsers.isEmpty() -> ITEM_TYPE_NORMAL
        position == 0 -> ITEM_TYPE_HEADER
        else -> ITEM_TYPE_NORMAL
    }

    /**
     * Both view types are built in code with MATCH_PARENT width and WRAP_CONTENT height params,
     * but the header sizes itself from the screen width in its own onMeasure regardless of these
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                val headerView = TopRankHeaderView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                GameLevelRankHeaderHolder(headerView)
            }

            else -> {
                GameLevelRankViewHolder(GameLevelRankItemView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                })
            }
        }
    }

    /**
     * 前 3 名交给头部展示，其余名次作为普通列表项。
     */
    fun submitList(list: List<RankData.RankUser>) {
        // Both lists are cleared and refilled on every call, so a call replaces the previous
        // ranking rather than appending to it.
        topUsers.clear()
        topUsers.addAll(list.take(3))
        restUsers.clear()
        if (list.size > 3) {
            restUsers.addAll(list.drop(3))
        }
        // Refreshes every item without diffing, which also rebinds the header so its slots drop
        // data from the previous list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameLevelRankHeaderHolder -> holder.bind(topUsers)
            is GameLevelRankViewHolder -> {
                // Subtracts the header slot: with a header, position 1 maps to restIndex 0.
                val restIndex = position - if (topUsers.isNotEmpty()) 1 else 0
                // Returns without binding when the index falls outside restUsers.
                if (restIndex !in restUsers.indices) return
                // Prefers the user's own rank when it is positive; otherwise the rank is counted
                // after the top three. Example: with 3 top users, restIndex 0 and a null or 0 rank
                // shows 0 + 3 + 1 = 4.
                holder.bind(
                    restUsers[restIndex],
                    restUsers[restIndex].rank?.takeIf { it > 0 } ?: (restIndex + topUsers.size + 1)
                )
            }
        }
    }

    class GameLevelRankHeaderHolder(
        private val headerView: TopRankHeaderView
    ) : RecyclerView.ViewHolder(headerView) {
        /**
         * Passes the whole top list; setData fills placeholders for any place that has no user.
         */
        fun bind(topUsers: List<RankData.RankUser>) {
            headerView.setData(topUsers)
        }
    }

    /**
     * One ranking row: a background strip with the rank number, avatar, name, ID and coin total
     * placed over it. Each property initializer below adds its view as a child, so the order of
     * declaration is the order of the children.
     */
    class GameLevelRankItemView(context: Context) : AnchorLayout(context) {
        /**
         * Declared first so it becomes the first child and is drawn beneath the others. Its width
         * is filled in onMeasure from the row width minus its left and right margins, and its
         * height is the fixed sw_dp_73 dimension.
         */
        val itemBackground: View = View(context).apply {
            layoutParams = AnchorLayoutParams(
                MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.sw_dp_73)
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_22)
                rightMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_22)
                bottomMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_14)
            }
            setBackgroundResource(R.drawable.bg_game_level_game_rank_item)
            // Mirrors the background horizontally under right-to-left layout.
            if (isRtl()) {
                scaleX = -1f
            }
            addView(this)
        }

        /**
         * Its leftMargin is used in onLayout as the x offset from the background's left edge.
         */
        val rank: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_20)
            }
            setTextColor(Color.WHITE)
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            addView(this)
        }

        /**
         * Fixed square of sw_dp_46. Its leftMargin is the x offset from the background's left
         * edge, and the 1dp padding lets the background shape show around the image.
         */
        val avatar: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = AnchorLayoutParams(
                resources.getDimensionPixelSize(R.dimen.sw_dp_46),
                resources.getDimensionPixelSize(R.dimen.sw_dp_46)
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_52)
            }
            setPadding(1.dp, 1.dp, 1.dp, 1.dp)
            setImageResource(R.drawable.ic_no_avatar)
            setBackgroundResource(R.drawable.shape_9fc1f5_round)
            addView(this)
        }

        val userName: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            ).apply {
                // topMargin is used as an absolute y from the row top, where the background also
                // starts.
                topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_18)
                leftMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_9)
            }
            textSize = 14f
            setTextColor(0xFFC4E6FF.toInt())
            typeface = Typeface.DEFAULT_BOLD
            maxLines = 1
            isSingleLine = true
            // A repeat limit of -1 scrolls the marquee without end, and TextView runs a marquee
            // only while it is selected or focused, hence isSelected = true.
            ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
            addView(this)
        }

        /**
         * Placed under userName; only its topMargin is read, as the gap below the name.
         */
        val userId: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            ).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_3)
            }
            textSize = 12f
            setTextColor(0xFF7F92AC.toInt())
            addView(this)
        }

        val coin: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            ).apply {
                // rightMargin is the inset from the background's edge: from the right edge in LTR,
                // and from the left edge in RTL.
                rightMargin = resources.getDimensionPixelSize(R.dimen.sw_dp_15)
            }
            textSize = 16f
            setTextColor(0xFFEDF7FF.toInt())
            typeface = Typeface.DEFAULT_BOLD
            // The relative end drawable puts the coin icon after the number in reading order, on
            // the right in LTR and on the left in RTL.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_game_level_game_rank_coin,
                0
            )
            compoundDrawablePadding = 4.dp
            addView(this)
        }

        /**
         * Every field is written on each call because a recycled row keeps what the previous user
         * set. A null or blank nickname or displayId falls back to "--", and a null coin is
         * formatted as 0.
         */
        fun bind(item: RankData.RankUser, displayRank: Int) {
            rank.text = "$displayRank"
            userName.text = item.nickname?.takeIf { it.isNotBlank() } ?: "--"
            userId.text = "ID:${item.displayId?.takeIf { it.isNotBlank() } ?: "--"}"
            coin.text = CoinFormatter.format(item.coin ?: 0L, 1)
            // Resets to the placeholder first so a user without an avatar does not keep the
            // previous user's image; a non-blank URL is then passed to ImageLoadUtils.loadAvatar.
            avatar.setImageResource(R.drawable.ic_no_avatar)
            item.avatar?.takeIf { it.isNotBlank() }?.let {
                ImageLoadUtils.loadAvatar(context, it, avatar, true)
            }
            // Only a positive userId makes the avatar clickable. A null, 0 or negative id clears
            // any listener left from an earlier bind.
            when (val uid = item.userId?.takeIf { it > 0L }) {
                null -> avatar.setOnClickListener(null)
                else -> {
                    avatar.setOnClickListener {
                        UserInfoActivity.start(context, uid)
                    }
                }
            }
        }

        /**
         * Children are placed in dependency order: the background first because every other
         * position reads its edges, the avatar before the name, and the name before the ID. Rank,
         * avatar and coin are vertically centred on the background with alignCenterY.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            layout(itemBackground, parentCenterX(itemBackground), 0)
            // Rank and avatar x values are offsets from the background's left edge, and isRtl() is
            // passed through to AnchorLayout's layout.
            layout(rank, itemBackground.left + ((rank.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0), alignCenterY(rank, itemBackground), isRtl())
            layout(avatar, itemBackground.left + ((avatar.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0), alignCenterY(avatar, itemBackground), isRtl())
            // In RTL the row is arranged from the other side: coin near the left edge, name to the
            // left of the avatar, and ID right-aligned under the name.
            if (isRtl()) {
                // The coin's rightMargin is used as the offset from the background's left edge,
                // giving the same inset as in LTR but on the opposite side.
                val rtlCoinLeft = itemBackground.left + ((coin.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                layout(coin, rtlCoinLeft, alignCenterY(coin, itemBackground))
                // The x value is avatar.left minus the name's width with margin, so the name ends
                // its margin short of the avatar.
                layout(userName, avatar.left - userName.getMeasuredWidthWithMargin(), (userName.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                // userName.right - userId.measuredWidth right-aligns the ID with the name.
                layout(userId, userName.right - userId.measuredWidth, userName.bottom + ((userId.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            } else {
                // The coin ends at the background's right edge, inset by its margin.
                val coinLeft = itemBackground.right - coin.getMeasuredWidthWithMargin()
                layout(coin, coinLeft, alignCenterY(coin, itemBackground))
                // The name starts leftMargin past the avatar's right edge, and the ID below shares
                // its left edge.
                layout(userName, avatar.right + ((userName.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0), (userName.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                layout(userId, userName.left, userName.bottom + ((userId.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
            }
        }

        /**
         * The background is measured first at an exact width equal to the spec width minus its
         * left and right margins. Example: a 400px spec with 20px margins gives a 360px strip.
         * Avatar and coin must be measured before userName because the name's width limit is
         * derived from theirs.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val parentWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val contentWidth = parentWidth - ((itemBackground.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            itemBackground.measure(
                (contentWidth - ((itemBackground.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)).toExactlyMeasureSpec(),
                itemBackground.layoutParams.height.toExactlyMeasureSpec()
            )
            rank.measure(
                parentWidth.toAtMostMeasureSpec(),
                parentWidth.toAtMostMeasureSpec()
            )
            autoMeasure(avatar)
            coin.measure(
                parentWidth.toAtMostMeasureSpec(),
                parentWidth.toAtMostMeasureSpec()
            )
            // Width left over for the name. Example: a 360px strip, avatar plus margin 100px and
            // coin plus margin 80px give nameWidth 180, so the name gets at most 180 minus its
            // leftMargin and scrolls as a marquee beyond that.
            val nameWidth =
                itemBackground.measuredWidth - avatar.getMeasuredWidthWithMargin() - coin.getMeasuredWidthWithMargin()
            userName.measure(
                (nameWidth - ((userName.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)).toAtMostMeasureSpec(),
                parentWidth.toAtMostMeasureSpec()
            )
            userId.measure(
                parentWidth.toAtMostMeasureSpec(),
                parentWidth.toAtMostMeasureSpec()
            )
            // The row takes the full spec width, and its height comes from the background alone
            // since every other child is placed over it.
            setMeasuredDimension(parentWidth, itemBackground.getMeasuredHeightWithMargin())
        }
    }

    class GameLevelRankViewHolder(
        private val gameItemView: GameLevelRankItemView
    ) : RecyclerView.ViewHolder(gameItemView) {
        fun bind(item: RankData.RankUser, displayRank: Int) {
            // Delegates all binding to the row view.
            gameItemView.bind(item, displayRank)
        }
    }

    /**
     * Podium header: first place sits in a large centre column, and second and third sit in
     * smaller columns that overlap it on either side. Every size and gap is a design number
     * multiplied by ratio, so the whole header scales with the screen width.
     */
    class TopRankHeaderView(context: Context) : AnchorLayout(context) {
        /**
         * These are declared before the child views because the avatar initializers read ratio.
         * Kotlin runs initializers in order, so moving them below would leave ratio at 0f there
         * and the avatar padding at 0. Example: a 1080px width gives ratio 2.88 and totalHeight
         * (337 × 2.88 = 970.56).toInt() = 970.
         */
        val totalWidth = Dimens.screenWidth()
        val ratio = totalWidth / 375f
        val totalHeight = (337 * ratio).toInt()

        /**
         * Groups one podium column's views so setData can bind all three places in one loop.
         * setData writes only the avatar, name, ID and coin views; the background and label stay
         * fixed.
         */
        private data class TopRankSlot(
            val background: View,
            val label: View,
            val avatarView: AppCompatImageView,
            val nameView: AppCompatTextView,
            val idView: AppCompatTextView,
            val coinView: AppCompatTextView,
        )

        /**
         * Second and third places share one drawable and are mirrored in opposite directions (top2
         * in RTL, top3 in LTR), so the two side columns are mirror images of each other. Both are
         * added before top1Background, so in the default drawing order the centre column covers
         * them where they overlap.
         */
        val top2Background: View = View(context).apply {
            layoutParams = AnchorLayoutParams(
               WRAP_CONTENT,
                WRAP_CONTENT
            )
            if (isRtl()) {
                scaleX = -1f
            }
            setBackgroundResource(R.drawable.bg_game_level_game_rank_top2)
            addView(this)
        }

        val top3Background: View = View(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            if (!isRtl()) {
                scaleX = -1f
            }
            setBackgroundResource(R.drawable.bg_game_level_game_rank_top2)
            addView(this)
        }

        val top1Background: View = View(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.bg_game_level_game_rank_top1)
            addView(this)
        }

        /**
         * The rank labels use their drawable as a background, so it is stretched to the exact size
         * set in onMeasure.
         */
        val top1Text: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.ic_game_level_game_rank_top1_text)
            addView(this)
        }

        val top2Text: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = AnchorLayoutParams(
               WRAP_CONTENT,
               WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.ic_game_level_game_rank_top2_text)
            addView(this)
        }

        val top3Text: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = AnchorLayoutParams(
               WRAP_CONTENT,
               WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.ic_game_level_game_rank_top3_text)
            addView(this)
        }

        /**
         * The frame drawable is the background, and the user image sits inside 5 × ratio of
         * padding. Example: ratio 2.88 gives (14.4).toInt() = 14px on each side.
         */
        val top1Avatar: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.ic_game_level_game_rank_top_avatar)
            setImageResource(R.drawable.ic_no_avatar)
            val padding = (5 * ratio).toInt()
            setPadding(padding, padding, padding, padding)
            addView(this)
        }

        val top2Avatar: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.ic_game_level_game_rank_top_avatar)
            setImageResource(R.drawable.ic_no_avatar)
            val padding = (5 * ratio).toInt()
            setPadding(padding, padding, padding, padding)
            addView(this)
        }

        val top3Avatar: AppCompatImageView = AppCompatImageView(context).apply {
            layoutParams = AnchorLayoutParams(
               WRAP_CONTENT,
               WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.ic_game_level_game_rank_top_avatar)
            setImageResource(R.drawable.ic_no_avatar)
            val padding = (5 * ratio).toInt()
            setPadding(padding, padding, padding, padding)
            addView(this)
        }

        /**
         * Names scroll as an endless marquee while selected; their width is capped in onMeasure.
         */
        val top1Name: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            maxLines = 1
            typeface = Typeface.DEFAULT_BOLD
            ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
            isSingleLine = true
            setTextColor(0xFF8DD0FF.toInt())
            textSize = 14f
            addView(this)
        }

        val top2Name: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            maxLines = 1
            typeface = Typeface.DEFAULT_BOLD
            ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
            isSingleLine = true
            setTextColor(0xFF8DD0FF.toInt())
            textSize = 14f
            addView(this)
        }

        val top3Name: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            maxLines = 1
            typeface = Typeface.DEFAULT_BOLD
            ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
            isSingleLine = true
            setTextColor(0xFF8DD0FF.toInt())
            textSize = 14f
            addView(this)
        }

        /**
         * IDs are cut with an ellipsis at the end instead of scrolling.
         */
        val top1Id: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
            setTextColor(0xFF7F92AC.toInt())
            textSize = 12f
            addView(this)
        }

        val top2Id: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
               WRAP_CONTENT,
               WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
            setTextColor(0xFF7F92AC.toInt())
            textSize = 12f
            addView(this)
        }

        val top3Id: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
               WRAP_CONTENT,
               WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
            setTextColor(0xFF7F92AC.toInt())
            textSize = 12f
            addView(this)
        }

        /**
         * The coin text is larger than in the list rows, with the coin icon after the number and
         * 2dp of padding.
         */
        val top1Coin: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
              WRAP_CONTENT,
              WRAP_CONTENT
            )
            textSize = 18f
            setTextColor(0xFFEDF7FF.toInt())
            maxLines = 1
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_game_level_game_rank_coin,
                0
            )
            compoundDrawablePadding = 2.dp
            addView(this)
        }

        val top2Coin: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            textSize = 18f
            setTextColor(0xFFEDF7FF.toInt())
            maxLines = 1
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_game_level_game_rank_coin,
                0
            )
            compoundDrawablePadding = 2.dp
            addView(this)
        }

        val top3Coin: AppCompatTextView = AppCompatTextView(context).apply {
            layoutParams = AnchorLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            textSize = 18f
            setTextColor(0xFFEDF7FF.toInt())
            maxLines = 1
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_game_level_game_rank_coin,
                0
            )
            compoundDrawablePadding = 2.dp
            addView(this)
        }

        /**
         * 把 1/2/3 名对应的控件收口成列表，头部数据映射时可以直接按名次顺序迭代。
         */
        private val slots = listOf(
            TopRankSlot(
                top1Background,
                top1Text,
                top1Avatar,
                top1Name,
                top1Id,
                top1Coin
            ),
            TopRankSlot(
                top2Background,
                top2Text,
                top2Avatar,
                top2Name,
                top2Id,
                top2Coin
            ),
            TopRankSlot(
                top3Background,
                top3Text,
                top3Avatar,
                top3Name,
                top3Id,
                top3Coin
            )
        )

        /**
         * 头部前三名按名次展示，没有对应用户的槽位显示 "--"。
         */
        fun setData(users: List<RankData.RankUser>) {
            // Users at index 0, 1 and 2 fill the first, second and third slots. A missing user,
            // when the list has fewer than three entries, gets "--", "ID:--", a coin formatted
            // from 0, the placeholder avatar and no click listener, so nothing from an earlier
            // call remains.
            slots.forEachIndexed { index, slot ->
                val user = users.getOrNull(index)
                slot.nameView.text = user?.nickname?.takeIf { it.isNotBlank() } ?: "--"
                slot.idView.text = "ID:${user?.displayId?.takeIf { it.isNotBlank() } ?: "--"}"
                slot.coinView.text = CoinFormatter.format(user?.coin ?: 0L, 1)
                slot.avatarView.setImageResource(R.drawable.ic_no_avatar)
                user?.avatar?.takeIf { it.isNotBlank() }?.let {
                    ImageLoadUtils.loadAvatar(context, it, slot.avatarView, true)
                }
                // Same rule as the list rows: only a positive userId opens the profile from the
                // avatar.
                when (val uid = user?.userId?.takeIf { it > 0L }) {
                    null -> slot.avatarView.setOnClickListener(null)
                    else -> {
                        slot.avatarView.setOnClickListener {
                            UserInfoActivity.start(context, uid)
                        }
                    }
                }

            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // First place is centred horizontally and pushed down 87 × ratio, which leaves room
            // above it for its raised label. Everything else is placed relative to it, so
            // top1Background must be laid out first.
            layout(top1Background, parentCenterX(top1Background), (87 * ratio).toInt())

            val top2Left = (30 * ratio).toInt()
            val top2Top = (29 * ratio).toInt()
            val top3Right = (30 * ratio).toInt()
            val top3Top = (29 * ratio).toInt()
            // In RTL, second place goes on the right and third on the left, and LTR swaps them.
            // Each side background overlaps the centre one by 30 × ratio and starts 29 × ratio
            // lower. Example: at ratio 2, LTR puts top2 at top1.left - 244 + 60, so its right edge
            // is 60px inside the first-place column.
            if (isRtl()) {
                layout(top2Background, top1Background.right - top2Left, top1Background.top + top2Top)
                val top3Left = top1Background.left - top3Background.measuredWidth + top3Right
                layout(top3Background, top3Left, top1Background.top + top3Top)
            } else {
                val top2BackgroundLeft = top1Background.left - top2Background.measuredWidth + top2Left
                layout(top2Background, top2BackgroundLeft, top1Background.top + top2Top)
                layout(top3Background, top1Background.right - top3Right, top1Background.top + top3Top)
            }
            // Labels are centred over their backgrounds and straddle the top edge, raised by half
            // of a label's height.
            layout(top1Text, alignCenterX(top1Text, top1Background), top1Background.top - top1Text.measuredHeight / 2)
            layout(top2Text, alignCenterX(top2Text, top2Background), top2Background.top - top2Text.measuredHeight / 2)
            layout(top3Text, alignCenterX(top3Text, top3Background), top3Background.top - top2Text.measuredHeight / 2)

            // Each column is chained downward: avatar under label, name under avatar, ID under
            // name and coin under ID, each centred on the view above, which keeps the whole column
            // on its background's centre line. The first-place column uses larger gaps (22, 7, 3
            // and 6 × ratio) than the side columns (10, 4, 1 and 1 × ratio).
            layout(
                top1Avatar,
                alignCenterX(top1Avatar, top1Text),
                top1Text.bottom + (22 * ratio).toInt()
            )
            layout(
                top2Avatar,
                alignCenterX(top2Avatar, top2Text),
                top2Text.bottom + (( 10 * ratio).toInt())
            )
            layout(
                top3Avatar,
                alignCenterX(top3Avatar, top3Text),
                top3Text.bottom + (( 10 * ratio).toInt())
            )

            layout(
                top1Name,
                alignCenterX(top1Name, top1Avatar),
                top1Avatar.bottom + (( 7 * ratio).toInt())
            )
            layout(
                top2Name,
                alignCenterX(top2Name, top2Avatar),
                top2Avatar.bottom + (( 4 * ratio).toInt())
            )
            layout(
                top3Name,
                alignCenterX(top3Name, top3Avatar),
                top3Avatar.bottom + (( 4 * ratio).toInt())
            )

            layout(
                top1Id,
                alignCenterX(top1Id, top1Name),
                top1Name.bottom + (( 3 * ratio).toInt())
            )
            layout(
                top2Id,
                alignCenterX(top2Id, top2Name),
                top2Name.bottom + (( 1 * ratio).toInt())
            )
            layout(
                top3Id,
                alignCenterX(top3Id, top3Name),
                top3Name.bottom + (( 1 * ratio).toInt())
            )
            layout(
                top1Coin,
                alignCenterX(top1Coin, top1Id),
               top1Id.bottom + (( 6 * ratio).toInt())
            )
            layout(
                top2Coin,
                alignCenterX(top2Coin, top2Id),
                top2Id.bottom + (( 1 * ratio).toInt())
            )
            layout(
                top3Coin,
                alignCenterX(top3Coin, top3Id),
                top3Id.bottom + (( 1 * ratio).toInt())
            )
        }

        /**
         * The incoming measure specs are ignored: each child gets a size from design numbers ×
         * ratio, and the header reports totalWidth × totalHeight. Images and backgrounds get exact
         * sizes, while the text views only get an upper bound and may end up narrower, which
         * alignCenterX absorbs when centring them.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Example at ratio 2.88: the first-place background is 437 × 671, and each side
            // background is 351 × 555.
            top1Background.measure(
                (( 152 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 233 * ratio).toInt()).toExactlyMeasureSpec(),
            )
            top2Background.measure(
                (( 122 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 193 * ratio).toInt()).toExactlyMeasureSpec(),
            )
            top3Background.measure(
                (( 122 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 193 * ratio).toInt()).toExactlyMeasureSpec(),
            )
            top1Text.measure(
                (( 77 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 26 * ratio).toInt()).toExactlyMeasureSpec(),
            )
            top2Text.measure(
                (( 65 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 26 * ratio).toInt()).toExactlyMeasureSpec(),
            )
            top3Text.measure(
                (( 65 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 26 * ratio).toInt()).toExactlyMeasureSpec(),
            )

            top1Avatar.measure(
                (( 66 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 66 * ratio).toInt()).toExactlyMeasureSpec(),
            )
            top2Avatar.measure(
                (( 66 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 66 * ratio).toInt()).toExactlyMeasureSpec(),
            )
            top3Avatar.measure(
                (( 66 * ratio).toInt()).toExactlyMeasureSpec(),
                (( 66 * ratio).toInt()).toExactlyMeasureSpec(),
            )

            // Each text view is limited to 90 × ratio in width and to totalHeight in height.
            top1Name.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )
            top2Name.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )
            top3Name.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )

            top1Id.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )
            top2Id.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )
            top3Id.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )

            top1Coin.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )
            top2Coin.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )
            top3Coin.measure(
                (( 90 * ratio).toInt()).toAtMostMeasureSpec(),
                totalHeight.toAtMostMeasureSpec(),
            )
            setMeasuredDimension(totalWidth, totalHeight)
        }

    }

    companion object {
        /**
         * Header rows are type 1 and normal rows type 2; the two values only need to differ.
         */
        private const val ITEM_TYPE_NORMAL = 2
        private const val ITEM_TYPE_HEADER = 1
    }

}
