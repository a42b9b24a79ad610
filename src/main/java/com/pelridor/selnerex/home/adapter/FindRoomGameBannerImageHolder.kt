/*
 * Keeps a game banner page's view binding so the adapter can reach its image view.
 */
package com.pelridor.selnerex.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.CellFindRoomGameBannerBinding

class FindRoomGameBannerImageHolder(val binding: CellFindRoomGameBannerBinding) : RecyclerView.ViewHolder(binding.root) {
}
