/*
 * Holds an inflated activity banner binding and hands the work of filling its views to the shared
 * banner binder.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities

import app.databinding.CreateActivityBannerBinding as ItemCreateActivityBannerBinding
import app.dialog.ActivityBannerBinder as CoupleListItem
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel as ActivityBannerItem

/**
 * binding is internal so the list wrapper can attach listeners to its action button and text.
 */
class ViewHolder(internal val binding: ItemCreateActivityBannerBinding) : com.pelridor.selnerex.ui.reusable.list.ViewHolder(binding.root) {
  companion object

  /**
   * Binds [item] to this holder's views.
   */
  fun bind(item: ActivityBannerItem) {
    CoupleListItem.bind(binding, item)
  }
}
