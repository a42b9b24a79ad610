/*
 * Fills one privilege row by loading the avatar image into the image view through ImageLoader and
 * putting the title into the text view.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleprivilege

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemCoupleSpacePrivilegeBinding
import com.pelridor.selnerex.utils.ImageLoader
import app.loginhelper.ImageUIModel as AvatarInfo

class CouplePrivilegeViewHolder(private val binding: ItemCoupleSpacePrivilegeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: AvatarInfo, title:String) {
        ImageLoader.loadAvatar(binding.imageView ,itemUIModel)
        binding.textView.text = title
        // Selecting a TextView is what starts marquee scrolling for a long title when the layout
        // uses marquee ellipsizing.
        binding.textView.isSelected = true
    }
}
