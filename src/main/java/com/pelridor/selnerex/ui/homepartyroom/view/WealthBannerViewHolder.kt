/*
 * Holds a banner page whose root view must be a DrawableSizeMutableTextView; bind casts itemView
 * and copies the item's text.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.uikit.view.DrawableSizeMutableTextView

class WealthBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(uiModel: WealthBannerItem) {
        // Any other root type makes this cast throw ClassCastException.
        val textView: DrawableSizeMutableTextView = itemView as DrawableSizeMutableTextView
        textView.text = uiModel.text
    }
}
