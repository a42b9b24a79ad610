package com.pelridor.selnerex.ui.level

import androidx.recyclerview.widget.RecyclerView

/**
 * Typed to UserLevelHeaderView, so only that view can back this holder.
 */
class GameLevelViewHolder(itemView: UserLevelHeaderView) : RecyclerView.ViewHolder(itemView)
