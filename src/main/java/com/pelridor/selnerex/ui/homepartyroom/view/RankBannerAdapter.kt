/*
 * Binds a list of TextItemUIModel entries into a banner and chooses each page's layout from that
 * entry's count value.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ContributionGameTextBinding
import app.databinding.RoomContributionTextBinding
import com.youth.banner.adapter.BannerAdapter

class RankBannerAdapter(
    private val context: Context,
    private val items: List<TextItemUIModel> ) :
    BannerAdapter<TextItemUIModel, TextItemViewHolder>(items) {
    override fun onBindView(
        holder: TextItemViewHolder,
        data: TextItemUIModel?,
        position: Int,
        size: Int
    ) {
        // Binds from the adapter's own list by position rather than from the data argument.
        holder.bind(items[position])
    }

    override fun onCreateHolder(
        group: ViewGroup?,
        viewType: Int
    ): TextItemViewHolder {
        // View type 1 inflates the room contribution layout; every other value inflates the game
        // layout.
        return if (viewType == 1)
            TextItemViewHolder(RoomContributionTextBinding.inflate(LayoutInflater.from(context), group, false).root)
        else
            TextItemViewHolder(ContributionGameTextBinding.inflate(LayoutInflater.from(context), group, false).root)

    }

    override fun getItemViewType(position: Int): Int {
       // getRealPosition maps the banner's looped position back to an index into items before
       // count is used as the view type.
       return items[getRealPosition(position)].count
    }
}
