/*
 * Fills a game banner item with a tips line that colors the game name, the sender's name, id and
 * avatar, the game icon and the coin count. Both images load without an empty-URL check.
 */
package com.pelridor.selnerex.ui.explore.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemExploreBannerGameBinding
import com.pelridor.xchat_core.utils.ImageLoadUtils
import model.ExploreBannerItem

class GameHolder(private val binding: ItemExploreBannerGameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(info: ExploreBannerItem) {
        val context = binding.avatar.context
        val builder = SpannableStringBuilder()
        // The game name goes into the localized template through String.format, then indexOf finds
        // its first occurrence so the span covers exactly its characters. For example, a 6-letter
        // name found at index 10 gets the span 10..16.
        val tips =
            String.format(binding.gameIcon.context.getString(R.string.explore_game_tips), info.gameName)
        builder.append(tips)
        // Highlight the game name inside the tips text
        builder.setSpan(
            ForegroundColorSpan(binding.gameIcon.context.getColor(R.color.color_FFFFFF00)),
            tips.indexOf(info.gameName),
            tips.indexOf(info.gameName) + info.gameName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tips.text = SpannedString(builder)
        binding.name.text = info.nickname
        binding.idSender.text = info.senderId
        ImageLoadUtils.loadAvatar(context, info.avatarUrl, binding.avatar, true)
        ImageLoadUtils.loadImage(context, info.gameIconUrl, binding.gameIcon)
        binding.coinCount.text = "${info.coinCount}"
    }

    fun setItemHeight(height: Int) {
        // When the root has no layout params, the call does nothing.
        binding.root.layoutParams?.height = height
    }
}
