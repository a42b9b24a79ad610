/*
 * Loads one banner image string into the holder's item view through ImageLoadUtils; a view that is
 * not an AppCompatImageView makes the cast throw.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.utils.ImageLoadUtils

class BannerImageHolder2(view: View) : RecyclerView.ViewHolder(view) {

    fun loadImage(data: String) {
        ImageLoadUtils.loadImage(itemView.context, data, itemView as AppCompatImageView)
    }
}
