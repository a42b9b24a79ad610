/*
 * Holds a UserLevelProgressView as a RecyclerView item.
 */
package com.pelridor.selnerex.ui.level

import androidx.recyclerview.widget.RecyclerView

class LevelPageViewHolder(itemView: UserLevelProgressView) : RecyclerView.ViewHolder(itemView)
