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
        // The view type comes from getItemViewType. Game rankings get the game layout and every
        // other type gets the generic layout.
        return if (viewType == GAME_VIEW_TYPE) {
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
     * index before its RankType is read. The game types (GameRoulette to GameHide) give
     * GAME_VIEW_TYPE, all others 0.
     */
    override fun getItemViewType(position: Int): Int {
        val rankType = getData(getRealPosition(position)).rankType
        return if (rankType.ordinal in RankType.GameRoulette.ordinal..RankType.GameHide.ordinal) GAME_VIEW_TYPE else 0
    }

    companion object {
        private const val GAME_VIEW_TYPE = 1
    }
}
