/*
 * Binds a super-gift banner page: sender and receiver names, numbers and avatars, the gift icon,
 * price and count, and arrows turned for right-to-left layouts. All of it happens in bind, which
 * ExploreMultiAdapter calls for each record whose sub is 1.
 */
package app.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemExploreBannerGiftSuperGiftBinding
import records.GiftRecordItem
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils

//超级礼物界面
class ExploreItemHolder(private val binding: ItemExploreBannerGiftSuperGiftBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(giftRecordItem: GiftRecordItem) {
        val context = binding.avatarSender.context
        binding.nameSender.text = giftRecordItem.nick
        binding.idSender.text = giftRecordItem.selnerexNo
        // Each image is loaded only when its URL is non-empty; an empty URL leaves that view as it
        // was.
        if (giftRecordItem.avatar.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, giftRecordItem.avatar, binding.avatarSender, true)
        }
        binding.nameReceiver.text = giftRecordItem.passivityNick
        binding.idReceiver.text = giftRecordItem.passivitySelnerexNo
        binding.giftPrice.text = giftRecordItem.giftPrice.toString()
        if (giftRecordItem.passivityAvatar.isNotEmpty()) {
            ImageLoadUtils.loadAvatar(context, giftRecordItem.passivityAvatar, binding.avatarReceiver, true)
        }
        if (giftRecordItem.giftIcon.isNotEmpty()) {
            ImageLoadUtils.loadImage(context, giftRecordItem.giftIcon, binding.giftImage)
        }
        // For example, a giftNum of 3 shows "X3".
        binding.giftNumber.text = "X" + giftRecordItem.giftNum
        // Both branches set the rotation because holders are reused, so the value from a previous
        // bind must be overwritten.
        if (LanguageUtils.isRtl()) {
            binding.giftArrow1.rotation = 180f
            binding.giftArrow2.rotation = 180f
        } else {
            binding.giftArrow1.rotation = 0f
            binding.giftArrow2.rotation = 0f
        }
    }

    fun setItemHeight(itemHeight: Int) {
        binding.root.layoutParams.height = itemHeight
    }

}
