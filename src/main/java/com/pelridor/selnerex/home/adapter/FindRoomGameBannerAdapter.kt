/*
 * Binds game banner items into a banner carousel. Each page is inflated from a view-binding layout
 * and wrapped in a FindRoomGameBannerImageHolder. On bind, the item's bannerPic is loaded with
 * Picasso into the binding's bannerImage view.
 */
package com.pelridor.selnerex.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.CellFindRoomGameBannerBinding
import com.pelridor.xchat_core.room.model.FindGameBannerItem
import com.youth.banner.adapter.BannerAdapter

class FindRoomGameBannerAdapter protected constructor(): BannerAdapter<FindGameBannerItem, FindRoomGameBannerImageHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FindRoomGameBannerImageHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches holder views itself.
        val imageView = CellFindRoomGameBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FindRoomGameBannerImageHolder(imageView)
    }

    override fun onBindView(holder: FindRoomGameBannerImageHolder?, data: FindGameBannerItem?, position: Int, size: Int) {
        // Nothing loads when the holder is null.
        holder?.binding?.bannerImage?.let {
            //加载图片
            val r = Picasso.with(holder.itemView.context).load(data?.bannerPic)
            r.a(R.drawable.nim_default_img_failed)
            r.into(it)
        }
    }
}
