/*
 * Holds one inflated head-wear avatar item and fills it from a resource-and-avatar pair.
 */
package com.pelridor.selnerex.ui.homepartyroom.activeroomrankingtop3rewardtips

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemHeadWearAvatarBinding
import com.pelridor.selnerex.utils.ImageLoader
import app.loginhelper.ImageUIModel as AvatarInfo

class ViewHolder(private val binding: ItemHeadWearAvatarBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(item: Pair<Int, AvatarInfo>) {
    // The pair's first value is a drawable resource id, used as the frame drawn behind the avatar.
    binding.headWearImageView.setBackgroundResource(item.first)
    ImageLoader.loadAvatar(binding.userAvatarCircleImageView, item.second)
  }
}
