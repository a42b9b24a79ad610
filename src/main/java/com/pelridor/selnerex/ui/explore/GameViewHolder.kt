package com.pelridor.selnerex.ui.explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 游戏列表 ViewHolder
 */
class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
