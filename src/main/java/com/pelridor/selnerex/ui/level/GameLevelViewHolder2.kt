/*
 * Wraps a `GameLevelRewardView` row; the adapter casts `itemView` back to that type.
 */
package com.pelridor.selnerex.ui.level

import androidx.recyclerview.widget.RecyclerView

class GameLevelViewHolder2(itemView: GameLevelRewardView) : RecyclerView.ViewHolder(itemView) {
}
