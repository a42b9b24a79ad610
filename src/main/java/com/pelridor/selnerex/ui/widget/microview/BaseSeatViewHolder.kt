package com.pelridor.selnerex.ui.widget.microview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 麦位 ViewHolder
 */
open class BaseSeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
