package com.pelridor.selnerex.ui.hot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemHotRankBannerBinding
import com.pelridor.selnerex.databinding.ItemHotRankGameBannerBinding
import com.pelridor.selnerex.ui.hot.RankBannerItemUIModel as HotRankBannerItemUIModel
import com.pelridor.selnerex.ui.hot.RankType
import com.youth.banner.adapter.BannerAdapter

class HotRankBannerAdapter : BannerAdapter<HotRankBannerItemUIModel, RecyclerView.ViewHolder>(null) {

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        items: HotRankBannerItemUIModel?,
        position: Int,
        size: Int
    ) {
        items?.also {
            // The holder class follows the layout chosen in onCreateHolder, so any non-game holder
            // is a RanksBannerViewHolder.
            if (holder is RanksGameBannerViewHolder) {
                holder.bind(items)
            } else (holder as RanksBannerViewHolder).bind(items)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the RankType code from getItemViewType. Game gets the game layout and
        // every other type gets the generic layout.
        return if (viewType == RankType.Game.code) {
            val itemHotRankGameBannerBinding = ItemHotRankGameBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RanksGameBannerViewHolder(itemHotRankGameBannerBinding)
        } else {
            val itemHotRankBannerBinding = ItemHotRankBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RanksBannerViewHolder(itemHotRankBannerBinding)
        }
    }

    /**
     * The position passed in is the banner's adapter position. getRealPosition maps it to a data
     * index before the RankType code is read as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(getRealPosition(position)).type.code
    }
}
