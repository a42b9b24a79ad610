/*
 * Banner adapter for game entries: onCreateHolder always inflates the game item layout into a
 * GameHolder, and onBindView passes each entry to that holder's bindItem.
 */
package com.pelridor.selnerex.ui.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemExploreBannerGameBinding
import com.youth.banner.adapter.BannerAdapter
import model.ExploreBannerItem

class GameBannerAdapter : BannerAdapter<ExploreBannerItem, RecyclerView.ViewHolder>(null) {

    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: ExploreBannerItem, position: Int, size: Int
    ) {
        // Any other holder type is left unbound, but this adapter only creates GameHolder, so the
        // check always passes here.
        if (holder is GameHolder) {
            holder.bindItem(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemExploreBannerGameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameHolder(binding)
    }
}
