/*
 * Binds a lucky gift banner entry: the sender's name, id and avatar, a tips line built from the
 * times value with that value colored, and the coin count as the price. The same times value also
 * goes to luckyGiftTimesView. The avatar loads only for a non-empty URL.
 */
package com.pelridor.selnerex.ui.explore.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemExploreBannerGiftLuckyGiftBinding
import com.pelridor.xchat_core.utils.ImageLoadUtils
import model.ExploreBannerItem

class LuckyGiftHolder(private val binding: ItemExploreBannerGiftLuckyGiftBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: ExploreBannerItem) {
        val context = binding.avatar.context
        binding.name.text = item.nickname
        binding.idSender.text = item.senderId
        if (item.avatarUrl.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, item.avatarUrl, binding.avatar, true)
        }
        val builder = SpannableStringBuilder()
        val tips =
            String.format(context.getString(R.string.explore_lucky_gift_tips), item.times.toString())
        builder.append(tips)
        // Highlight the times value inside the tips text
        val start = tips.indexOf(item.times.toString())
        val end = start + item.times.toString().length
        builder.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_FFFFFF00)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tips.text = SpannedString(builder)
        binding.giftPrice.text = item.coinCount.toString()
        binding.luckyGiftTimesView.setTimes(item.times)
    }

    fun setItemHeight(height: Int) {
        binding.root.layoutParams.height = height
    }
}
