/*
 * Fills one row from a GameItem by showing or removing the badge, setting the title and loading
 * the icon, and stores the current adapter position for GamesAdapter's click handler.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ListItemRoomMoreBinding
import com.pelridor.selnerex.utils.ImageLoader

class GamesViewHolder(private val binding: ListItemRoomMoreBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameItem) {
        itemView.tag = bindingAdapterPosition

        // GONE rather than INVISIBLE, so a hidden badge takes no space.
        if (bean.isBadgeVisible)
            binding.newBadge.visibility = View.VISIBLE
        else
            binding.newBadge.visibility = View.GONE

        binding.titleText.text = bean.title
        ImageLoader.load(binding.moreIcon, bean.iconUrl)
    }
}
