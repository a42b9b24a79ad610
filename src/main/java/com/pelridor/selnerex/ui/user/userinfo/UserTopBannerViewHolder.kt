/*
 * Loads a banner string into its item view through ImageLoadUtils. The cast relies on
 * UserTopBannerAdapter having built that view as an AppCompatImageView.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.utils.ImageLoadUtils

class UserTopBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindImage(data: String) {
        ImageLoadUtils.loadImage(itemView.context, data, itemView as AppCompatImageView)
    }

}
