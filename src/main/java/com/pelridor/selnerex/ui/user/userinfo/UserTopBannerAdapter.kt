/*
 * Feeds a banner carousel, making one full-size, center-cropped image view per page and passing
 * each page's string to the holder to load.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.youth.banner.adapter.BannerAdapter

class UserTopBannerAdapter(list: List<String>) :
    BannerAdapter<String, UserTopBannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): UserTopBannerViewHolder {
        return UserTopBannerViewHolder(AppCompatImageView(parent!!.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindView(holder: UserTopBannerViewHolder?, data: String?, position: Int, size: Int) {
        // A null holder is skipped, but a null data item throws at data!!.
        holder?.bindImage(data!!)
    }
}
