package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities

import com.pelridor.selnerex.databinding.ItemCreateActivityBannerBinding
import com.pelridor.selnerex.ui.widget.ActivityBannerItem
import itemrender.CoupleListItem

/**
 * binding is internal so the wrapper can attach the button listeners.
 */
class ViewHolder(internal val binding: ItemCreateActivityBannerBinding) : com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {
  /**
   * The empty companion lets the wrapper call ViewHolder.apply with it as the receiver.
   */
  companion object

  /**
   * Binds [item] to this holder's views.
   */
  fun bind(item: ActivityBannerItem) {
    CoupleListItem.render(binding, item)
  }
}
