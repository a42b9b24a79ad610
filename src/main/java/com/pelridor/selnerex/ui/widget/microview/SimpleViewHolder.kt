package com.pelridor.selnerex.ui.widget.microview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 最简 ViewHolder 子类。
 */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
