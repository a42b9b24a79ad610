/*
 * Feeds RankItemInfo entries to a banner and picks one of two page layouts per entry. Entries
 * whose rankType is 4 get view type 4 and a FindRoomBannerPageRankItemHolder; every other entry
 * gets view type 0 and a FindRoomBannerPageItemHolder. getItemViewType and onCreateHolder must
 * agree on the value 4 so that onBindView hands each entry to the holder built for it.
 */
package com.pelridor.selnerex.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.FindRoomBannerPageItemBinding
import com.pelridor.selnerex.databinding.FindRoomBannerPageItemRankBinding
import com.pelridor.xchat_core.home.RankItemInfo
import com.youth.banner.adapter.BannerAdapter

class FindRoomBannerAdapter : BannerAdapter<RankItemInfo, RecyclerView.ViewHolder>(null) {

    /**
     * Reads the entry through getRealData, which maps the banner position to the index in the data
     * list, instead of using position directly.
     */
    override fun getItemViewType(position: Int): Int {
        val data: RankItemInfo = getRealData(position)

        // Only rankType 4 gets its own type: rankType 1, 2, 3 or any other value all return 0.
        return if (data.rankType == 4) {
            4
        } else {
            0
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This 4 must match the value getItemViewType returns, or type-4 entries would get the
        // two-avatar layout.
        return if (viewType == 4) {
            val inflate = FindRoomBannerPageItemRankBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            );
            FindRoomBannerPageRankItemHolder(inflate)
        } else {
            val inflate = FindRoomBannerPageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            );
            FindRoomBannerPageItemHolder(inflate)
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: RankItemInfo,
        position: Int,
        size: Int
    ) {
        // Routes by the holder's class, not by viewType. The cast in the else branch holds because
        // onCreateHolder builds only these two holder classes.
        if (holder is FindRoomBannerPageRankItemHolder) {

            holder.bind(data)
        } else {
            (holder as FindRoomBannerPageItemHolder).bind(data)
        }
    }

}
