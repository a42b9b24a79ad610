/*
 * Binds a rank entry onto a two-avatar banner page. The entry's rankType picks the background,
 * title, subtitle and both avatar frame images. Up to two avatars are loaded, and a click opens
 * the web page for that rank type. bind is the entry point and resets every view each time,
 * because holders are recycled across entries. The Context is read once from the root view and
 * shared by string lookup, image loading and the click handler.
 */
package com.pelridor.selnerex.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.FindRoomBannerPageItemBinding
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.home.RankItemInfo
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils

class FindRoomBannerPageItemHolder(private val binding: FindRoomBannerPageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context

    init {
        context = binding.root.context
    }

    /**
     * rankType 1 and any unlisted value both get the ic_find_header_cp_rank_bg background.
     */
    @DrawableRes
    private fun backgroundRes(gameType: Int): Int {
        return when (gameType) {
            1 -> R.drawable.ic_find_header_cp_rank_bg
            2 -> R.drawable.ic_find_header_pk_rank_bg
            3 -> R.drawable.ic_find_header_week_rank_bg
            else -> R.drawable.ic_find_header_cp_rank_bg
        }
    }

    /**
     * true selects the first frame variant and false the second. Example: rankType 3 with true
     * gives ic_find_header_week_rank_wear_male. For rankType 2 both flags give the same frame.
     */
    @DrawableRes
    private fun avatarWearRes(gameType: Int, type: Boolean): Int {
        return when (gameType) {
            1 -> if (type) R.drawable.ic_find_header_cp_rank_wear_male else R.drawable.ic_find_header_cp_rank_wear_female
            2 -> R.drawable.ic_find_header_pk_rank_wear
            3 -> if (type) R.drawable.ic_find_header_week_rank_wear_male else R.drawable.ic_find_header_week_rank_wear_female
            else -> if (type) R.drawable.ic_find_header_cp_rank_wear_male else R.drawable.ic_find_header_cp_rank_wear_female
        }
    }

    /**
     * Unlisted rankType values fall back to the rankType 1 subtitle.
     */
    @StringRes
    private fun subtitleRes(gameType: Int): Int {
        return when (gameType) {
            1 -> R.string.last_week_top_lovers
            2 -> R.string.last_week_top_pk
            3 -> R.string.last_week_top_star
            else -> R.string.last_week_top_lovers
        }
    }

    /**
     * Unlisted rankType values fall back to the rankType 1 title.
     */
    @StringRes
    private fun titleRes(gameType: Int): Int {
        return when (gameType) {
            1 -> R.string.weekly_cp
            2 -> R.string.weekly_pk_king
            3 -> R.string.weekly_star
            else -> R.string.weekly_cp
        }
    }

    private fun bindView(root: View, item: RankItemInfo) {
        val backgroundView = root.findViewById<View>(R.id.v_background)
        val titleView = root.findViewById<TextView>(R.id.title_text_view)
        val subtitleView = root.findViewById<TextView>(R.id.tv_sub_title)
        val leftHeaderView = root.findViewById<ImageView>(R.id.iv_left_avatar)
        val rightHeaderView = root.findViewById<ImageView>(R.id.iv_right_avatar)
        val firstHeaderWearView = root.findViewById<ImageView>(R.id.iv_first_header_wear)
        val secondHeaderWearView = root.findViewById<ImageView>(R.id.iv_second_header_wear)

        val rankType = item.rankType

        backgroundView.setBackgroundResource(backgroundRes(rankType))

        // For rankType 1 the title and subtitle are still set but drawn fully transparent. The
        // else branch restores alpha 1, because a recycled holder may last have shown a type 1
        // entry.
        if (item.rankType == 1) {
            titleView.alpha = 0f
            subtitleView.alpha = 0f
        } else {
            titleView.alpha = 1f
            subtitleView.alpha = 1f
        }

        titleView.text = context.getString(titleRes(rankType))
        subtitleView.text = context.getString(subtitleRes(rankType))

        // The first frame view always takes the true variant and the second the false variant,
        // whatever the avatar count.
        firstHeaderWearView.setImageResource(avatarWearRes(rankType, true))
        secondHeaderWearView.setImageResource(avatarWearRes(rankType, false))

        // With no avatars, both views get the default image rather than keeping a previous entry's
        // pictures.
        if (ListUtils.isListEmpty(item.avatars)) {
            leftHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
            rightHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
        } else {
            val avatars = item.avatars
            ImageLoadUtils.loadAvatar(context, avatars[0], leftHeaderView, true)

            // With one avatar, only the left view is loaded and the right view is reset to the
            // default. Avatars beyond the second are ignored.
            if (avatars.size >= 2) {
                ImageLoadUtils.loadAvatar(context, avatars[1], rightHeaderView, true)
            } else {
                rightHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
            }
        }

        // Replaces the listener on each bind and captures this entry's rankType, so a click always
        // follows the entry shown last.
        root.setOnClickListener {
            openRankPage(rankType, this, it)
        }
    }

    fun bind(item: RankItemInfo) {
        val root = binding.root
        bindView(root, item)
    }

    companion object {
        /**
         * Each rankType from 1 to 4 opens its own BaseUrl page; any other value makes the click do
         * nothing.
         */
        private fun openRankPage(rankType: Int, holder: FindRoomBannerPageItemHolder, view: View) {
            when (rankType) {
                1 -> CommonWebViewActivity.start(holder.context, BaseUrl.CP_RANK)
                2 -> CommonWebViewActivity.start(holder.context, BaseUrl.PK_KING)
                3 -> CommonWebViewActivity.start(holder.context, BaseUrl.WEEK_START)
                4 -> CommonWebViewActivity.start(holder.context, BaseUrl.WEEK_RANK)
            }
        }
    }
}
