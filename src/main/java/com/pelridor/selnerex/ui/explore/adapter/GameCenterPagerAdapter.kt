/*
 * Pages game-center banners, each a full-size GameCenterBannerView. Binding hands the page its
 * banner item and the stored click listener. The listener is read at bind time, so a later
 * setItemClickListener reaches a page only when that page is next bound.
 */
package com.pelridor.selnerex.ui.explore.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.youth.banner.adapter.BannerAdapter
import model.GameCenterBannerItem
import view.GameCenterBannerView

class GameCenterPagerAdapter : BannerAdapter<GameCenterBannerItem, RecyclerView.ViewHolder>(null) {
    private var itemClickListener: ((GameV2ListResponseItem) -> Unit)? = null

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: GameCenterBannerItem,
        position: Int,
        size: Int
    ) {
        // The cast holds because onCreateHolder only ever creates GameCenterBannerView items.
        val bannerView = holder.itemView as GameCenterBannerView
        bannerView.setData(data)
        bannerView.setOnItemClickListener(itemClickListener)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The parent must be non-null here; a null parent throws.
        val bannerView = GameCenterBannerView(parent!!.context)
        bannerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        return GameCenterViewHolder(bannerView)
    }

    fun setItemClickListener(itemClickListener: ((GameV2ListResponseItem) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }
}
