package com.pelridor.selnerex.ui.level

import androidx.recyclerview.widget.RecyclerView

/**
 * Game 等级头部 ViewHolder
 */
class GameLevelHeaderHolder(itemView: UserLevelProgressView) :
    RecyclerView.ViewHolder(itemView)
