/*
 * Base for banner adapters whose pages are plain image views built in code rather than inflated.
 * Subclasses supply the binding of data to the view, and the adapter starts with a null data list.
 */
package com.pelridor.selnerex.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

abstract class FindRoomActivityBannerAdapter<T> protected constructor() : BannerAdapter<T, BannerImageHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        // Stretches each image to fill the page, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerImageHolder(imageView)
    }

}
