/*
 * Feeds the dialog's horizontal row, where each item pairs a head-wear drawable resource with
 * avatar data that the ViewHolder binds.
 */
package com.pelridor.selnerex.ui.homepartyroom.activeroomrankingtop3rewardtips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemHeadWearAvatarBinding
import app.loginhelper.ImageUIModel as AvatarInfo

class Adapter(private val items: List<Pair<Int, AvatarInfo>>?):
  RecyclerView.Adapter<ViewHolder>() {
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Skips binding when the list is null or the position is out of range, instead of throwing.
    items?.getOrNull(position)?.let(holder::bind)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ItemHeadWearAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false).let(::ViewHolder)

  /**
   * A null list counts as zero items, so the row simply stays empty.
   */
  override fun getItemCount() = items?.size ?: 0
}
