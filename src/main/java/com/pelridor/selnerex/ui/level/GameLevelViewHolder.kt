package com.pelridor.selnerex.ui.level

import androidx.recyclerview.widget.RecyclerView

/**
 * Typed to GameLevelItemView, so only that view can back this holder.
 */
class GameLevelViewHolder(itemView: GameLevelItemView) : RecyclerView.ViewHolder(itemView)
