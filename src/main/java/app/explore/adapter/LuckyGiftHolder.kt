/*
 * Binds one lucky-gift banner page: the sender's nick, number and avatar, a localized tip with the
 * proportion value highlighted, the gold amount and the times view. The same proportion value
 * feeds both the tip text and luckyGiftTimesView, so the two stay in step.
 */
package app.explore.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExploreBannerGiftLuckyGiftBinding
import records.GiftRecordItem
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils

//幸运礼物界面
class LuckyGiftHolder(private val binding: ItemExploreBannerGiftLuckyGiftBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(giftRecordItem: GiftRecordItem) {
        val context = binding.avatar.context
        binding.name.text = giftRecordItem.nick
        binding.idSender.text = giftRecordItem.selnerexNo
        // The avatar is loaded only for a non-empty URL; otherwise the view keeps what it showed
        // before.
        if (giftRecordItem.avatar.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, giftRecordItem.avatar, binding.avatar, true)
        }
        val spannableStringBuilder = SpannableStringBuilder()
        val format = giftRecordItem.proportion.toString()
        val value = String.format(context.getString(R.string.explore_lucky_gift_tips), format)
        spannableStringBuilder.append(value)
        // The span covers the first place the number's text appears in the formatted tip. For
        // example, proportion 50 in a template "Won %s times" gives "Won 50 times" and indices 4
        // to 6.
        val indexOf = value.indexOf(format)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_FFFFFF00)),
            indexOf,
            indexOf + format.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tips.text = SpannedString(spannableStringBuilder)
        binding.giftPrice.text = giftRecordItem.gold.toString()
        binding.luckyGiftTimesView.setTimes(giftRecordItem.proportion)
    }

    fun setItemHeight(itemHeight: Int) {
        binding.root.layoutParams.height = itemHeight
    }
}
