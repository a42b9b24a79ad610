/*
 * Feeds a banner with image strings. Each page is built in code as a full-size, center-cropped
 * AppCompatImageView wrapped in BannerImageHolder2, and binding passes the string to the holder
 * for loading.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter2(list: List<String>) :
        BannerAdapter<String, BannerImageHolder2>(list) {

    override fun onBindView(
            holder: BannerImageHolder2?,
            data: String?,
            position: Int,
            size: Int
    ) {

        // data!! throws if the list holds a null item.
        holder?.loadImage(data!!)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder2 {

        // The view must be an AppCompatImageView, because BannerImageHolder2 casts itemView to
        // that type.
        val view = AppCompatImageView(parent!!.context).apply {

            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return BannerImageHolder2(view)
    }
}
