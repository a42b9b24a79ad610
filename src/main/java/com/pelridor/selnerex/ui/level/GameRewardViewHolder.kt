package com.pelridor.selnerex.ui.level

import androidx.recyclerview.widget.RecyclerView

/**
 * Game 等级奖励列表项 ViewHolder
 */
class GameRewardViewHolder(itemView: GameLevelRewardView) :
    RecyclerView.ViewHolder(itemView)
