package com.pelridor.selnerex.ui.level

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Game 等级分组 ViewHolder
 */
class GameLevelItemHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
