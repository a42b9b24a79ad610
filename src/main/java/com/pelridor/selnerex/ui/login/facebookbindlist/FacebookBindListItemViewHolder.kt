/*
 * Fills one account row with nickname and avatar. An account with a bound phone shows the phone
 * and the login button; any other account shows the user number and the bind-phone button. bind
 * also stores the adapter position in the root tag, which the list wrapper's click handlers read
 * back.
 */
package com.pelridor.selnerex.ui.login.facebookbindlist

import android.view.View
import app.loginhelper.ImageUIModel as AvatarInfo
import com.blankj.utilcode.util.ViewUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ActivityFacebookBindListItemBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.bean.AccFBListItem

class FacebookBindListItemViewHolder(val binding: ActivityFacebookBindListItemBinding) : ViewHolder(binding.root) {
    companion object

    fun bind(item: AccFBListItem?) {
        // Written on every bind, so a recycled holder carries its current row for the click
        // handlers.
        binding.root.tag = bindingAdapterPosition
        binding.firstButton.tag = "clickTagOfBindPhone"
        binding.secondButton.tag = "clickTagOfLoggin"

        // A null item clears the title, since TextView shows null text as empty.
        binding.titleTextView.text = item?.nick

        // A null item falls into the else branch and shows the bind-phone button with an empty ID.
        if (item != null && item.bindPhone) {
            binding.subtitleTextView.visibility = View.VISIBLE
            binding.secondButton.visibility = View.VISIBLE
            binding.firstButton.visibility = View.GONE
            // When ViewUtils.isLayoutRtl() is true, the number comes before the label.
            binding.subtitleTextView.text = if (ViewUtils.isLayoutRtl()) "${item.phone}: ${itemView.context.getString(R.string.phone)}" else "${itemView.context.getString(R.string.phone)}: ${item.phone}"
        } else {
            binding.subtitleTextView.visibility = View.VISIBLE
            binding.secondButton.visibility = View.GONE
            binding.firstButton.visibility = View.VISIBLE
            // A null selnerexNo is shown as an empty string, not "null".
            binding.subtitleTextView.text = itemView.context.getString(R.string.me_user_id, "${item?.selnerexNo ?: ""}")
        }
        ImageLoader.load(binding.avatarImageView, AvatarInfo.fromUrlWithAvatarPlaceholder(item?.avatar))
    }

}
