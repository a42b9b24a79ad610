/*
 * Binds a TextItemUIModel's text into an item view that must be a DrawableSizeMutableTextView, or
 * the cast throws.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.uikit.view.DrawableSizeMutableTextView

class TextItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    fun bind(uiModel: TextItemUIModel) {
        (itemView as DrawableSizeMutableTextView).apply {
            text = uiModel.text
        }
    }
}
