/*
 * Binds one contributor pair into a row: the Int is a drawable resource set as the frame view's
 * background, and the ImageUIModel is loaded into the avatar view.
 */
package app.ranking2

import androidx.recyclerview.widget.RecyclerView

import app.databinding.HeadWearAvatarItemBinding
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.utils.loadImageInto

/**
 * Shows a contributor avatar inside its head wear frame.
 */
class RankingViewHolder(private val binding: HeadWearAvatarItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: Pair<Int, ImageUIModel>) {
        binding.wearImageView.setBackgroundResource(item.first)
        binding.avatarImageView.loadImageInto(item.second)
    }
}
