/*
 * Binds a rankType-4 entry onto a three-avatar banner page, and a click on the page opens the
 * week-rank web page. Avatars are filled from the right: the first goes to iv_wealth_avatar, the
 * second to iv_charm_avatar and the third to iv_room_avatar. Any view left without an avatar gets
 * the default image. bind is the only entry point, and the Context read from the root view is
 * reused for image loading and the click.
 */
package com.pelridor.selnerex.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.FindRoomBannerPageItemRankBinding
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.home.RankItemInfo
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils

class FindRoomBannerPageRankItemHolder(private val binding: FindRoomBannerPageItemRankBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context

    init {
        context = binding.root.context
    }

    private fun bindAvatars(root: View, item: RankItemInfo) {
        val leftHeaderView = root.findViewById<ImageView>(R.id.iv_room_avatar)
        val midHeaderView = root.findViewById<ImageView>(R.id.iv_charm_avatar)
        val rightHeaderView = root.findViewById<ImageView>(R.id.iv_wealth_avatar)

        // An empty list resets all three views to the default image.
        if (ListUtils.isListEmpty(item.avatars)) {
            leftHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
            midHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
            rightHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
        } else {
            val avatars = item.avatars

            // When the list is not empty, avatars[0] always goes to the right view. Example: with
            // two avatars, right gets [0], middle gets [1] and left gets the default. With one
            // avatar, only the right view is loaded.
            ImageLoadUtils.loadAvatar(context, avatars[0], rightHeaderView, true)

            // Views without an avatar are set to the default explicitly, so a recycled holder does
            // not keep a previous entry's images. Avatars beyond the third are ignored.
            if (avatars.size >= 3) {
                ImageLoadUtils.loadAvatar(context, avatars[1], midHeaderView, true)
                ImageLoadUtils.loadAvatar(context, avatars[2], leftHeaderView, true)
            } else if (avatars.size >= 2) {
                ImageLoadUtils.loadAvatar(context, avatars[1], midHeaderView, true)
                leftHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
            } else {
                leftHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
                midHeaderView.setImageResource(R.drawable.ic_special_friends_default_avatar)
            }
        }

        // Every page of this layout opens the same URL, whatever the entry contains.
        root.setOnClickListener {
            openWeekRank(this, it)
        }
    }

    fun bind(item: RankItemInfo) {
        val root = binding.root
        bindAvatars(root, item)
    }

    companion object {
        private fun openWeekRank(holder: FindRoomBannerPageRankItemHolder, view: View) {
            CommonWebViewActivity.start(holder.context, BaseUrl.WEEK_RANK)
        }
    }
}
