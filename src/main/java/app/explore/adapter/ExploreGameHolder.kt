/*
 * Fills one game-tips banner page from a gift record. It builds a localized sentence with the game
 * name recolored, and shows the sender's nick, number, avatar, the game icon and the gold count.
 * bind does this for each item, and setItemHeight lets a caller resize the page.
 */
package app.explore.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExploreBannerGameBinding
import records.GiftRecordItem
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils

class ExploreGameHolder(private val binding: ExploreBannerGameBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        info: GiftRecordItem
    ) {
        val context = binding.avatar.context
        val spannableStringBuilder = SpannableStringBuilder()
        val format = String.format(
            binding.gameIcon.context.getString(R.string.explore_game_tips),
            info.gameName
        )
        spannableStringBuilder.append(format)
        // The color covers the first occurrence of gameName in the formatted text. For example, a
        // template "Play %s" with "Ludo" gives "Play Ludo" and spans indices 5 to 9. The name must
        // appear in the result for the range to be valid.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                binding.gameIcon.context.getColor(
                    R.color.color_FFFFFF00
                )
            ),
            format.indexOf(info.gameName),
            format.indexOf(info.gameName) + info.gameName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tips.text = SpannedString(spannableStringBuilder)
        binding.name.text = info.nick
        binding.idSender.text = info.selnerexNo
        ImageLoadUtils.loadAvatar(context, info.avatar, binding.avatar, true)
        ImageLoadUtils.loadImage(context, info.gameIcon, binding.gameIcon)
        binding.coinCount.text = info.gold.toString()
    }

    fun setItemHeight(itemHeight: Int) {
        // Does nothing when the root has no layout params yet; the other holders assume the params
        // exist.
        binding.root.layoutParams?.height = itemHeight
    }
}
