/*
 * Shows a room's activity banners as a single, non-paged list. Each load fetches the banners for
 * this room and the current user, maps them to UI models and replaces the list. An empty, null or
 * failed result only shows a "no event" toast. Holders route taps on the row, its action button
 * and its action text to the shared item action listener, passing null, "1" or "2" as the action
 * tag.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import app.databinding.CreateActivityBannerBinding as ItemCreateActivityBannerBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel as ActivityBannerItem
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.pelridor.xchat_framework.util.applySchedulers
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper

/**
 * 房间活动
 */
class RoomActivitiesItemListViewWrapper(
  private val view: View,
  private val currentUid: Long,
  private val roomUid: Long
) : BaseListViewWrapper<ActivityBannerItem>(view) {

  /**
   * Converts each bean in order; presizing the list to items.size avoids regrowth.
   */
  private fun toBannerItems(items: List<ActivityBannerBean>): List<ActivityBannerItem> {
    val result = ArrayList<ActivityBannerItem>(items.size)
    items.forEach {
      result.add(ActivityBannerItem.fromActivityBanner(it))
    }
    return result
  }

  /**
   * The cast relies on every holder coming from createViewHolder below.
   */
  override fun bindView(holder: com.pelridor.selnerex.ui.reusable.list.ViewHolder, item: ActivityBannerItem, position: Int) {
    (holder as com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities.ViewHolder).bind(item)
  }

  override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities.ViewHolder.apply {
      val binding = ItemCreateActivityBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      val holder = com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities.ViewHolder(binding)
      // Reads the position from the item view's id_item_position tag when tapped, not when
      // created, because holders get reused; a missing tag or an index beyond the current items
      // does nothing.
      holder.itemView.setOnClickListener { _ ->
        val item: Int? = holder.itemView.getTag(R.id.id_item_position) as? Int
        if (item != null) {
          getItems()?.getOrNull(item)?.let {
            itemActionListener?.onItemAction(it, item, null)
          }
        }
      }

      // Same lookup as the row tap, but tagged "1" so the listener can tell the button apart.
      holder.binding.actionButton.setOnClickListener { _ ->
        val item: Int? = holder.itemView.getTag(R.id.id_item_position) as? Int
        if (item != null) {
          getItems()?.getOrNull(item)?.let {
            itemActionListener?.onItemAction(it, item, "1")
          }
        }
      }

      // Same lookup again, tagged "2" for taps on the action text.
      holder.binding.actionTextView.setOnClickListener { _ ->
        val item: Int? = holder.itemView.getTag(R.id.id_item_position) as? Int
        if (item != null) {
          getItems()?.getOrNull(item)?.let {
            itemActionListener?.onItemAction(it, item, "2")
          }
        }
      }
      return holder
    }
  }

  init {
    // Load-more stays off because doLoadNextPage ignores the page number and always fetches the
    // full list.
    listHelper.loadMoreEnabled = false
    layout = createLayoutManager()
  }

  /**
   * The page argument is unused; every call refetches all banners for roomUid.
   */
  override fun doLoadNextPage(page: Int) {
    val roomService = RoomService.shared
    val single = roomService.fetchBannerActs(
      roomUid = roomUid,
      uid = currentUid,
      useFake = false
    ).mapServiceResult().applySchedulers(withLoader = true)
      .map {
        toBannerItems(it)
      }

    // addTo ties the request to compositeDisposable, so disposing it cancels a pending fetch.
    single.subscribeSafely(
      onSuccess = {
        if (it == null || it.isEmpty()) {
          showToast(R.string.s_1820_no_event_available_at_the_moment)
        } else {
          setItems(it, -1)
        }
      },
      onError = {
        showToast(R.string.s_1820_no_event_available_at_the_moment)
      }
    ).addTo(compositeDisposable)
  }
}
