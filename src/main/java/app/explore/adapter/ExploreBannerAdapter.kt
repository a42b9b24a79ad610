/*
 * Shows gift records in a banner where every page uses the game-tips layout: onCreateHolder
 * inflates an ExploreGameHolder for any view type, and onBindView passes each record to it.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExploreBannerGameBinding
import records.GiftRecordItem
import com.youth.banner.adapter.BannerAdapter

class ExploreBannerAdapter : BannerAdapter<GiftRecordItem, RecyclerView.ViewHolder>(null) {
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: GiftRecordItem,
        position: Int,
        size: Int
    ) {
        // Holders of any other type are left unbound, but this adapter only creates
        // ExploreGameHolder.
        if (holder is ExploreGameHolder) {
            holder.bind(data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bookingRoomHolder =
            ExploreBannerGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreGameHolder(bookingRoomHolder)
    }
}
