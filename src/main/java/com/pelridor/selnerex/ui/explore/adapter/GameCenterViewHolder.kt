/*
 * Plain holder for a game-center page view; GameCenterPagerAdapter does the binding.
 */
package com.pelridor.selnerex.ui.explore.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GameCenterViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView)
