/*
 * Shows the gifts received by uid in a four-column grid, fetched from GiftService for uid and
 * currentUid. Each load runs the request with a loading indicator and turns the results into
 * PrinoLiaItem models through toItemModels. It then fills the list or shows a no-data message, and
 * on completion asks itemActionListener to reload. Pull-to-refresh is turned off, and the empty
 * state carries a no-more-gifts message.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.receivergiftslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemPrinoLiaInfoBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeSafely
import com.pelridor.xchat_framework.util.withLoading
import io.reactivex.rxkotlin.addTo
import na.PrinoLiaItem
import r9.BaseListViewWrapper

class ReceiverGiftsItemListViewWrapper(
  private val rootView: View,
  private val uid: Long,
  private val currentUid: Long
) :
  BaseListViewWrapper<PrinoLiaItem>(rootView) {

  init {
    swipeRefreshLayout.isRefreshEnabled = false
    // Assigning the applied object back to emptyState runs the property's setter with the new
    // message, rather than only changing the instance in place.
    emptyState = emptyState.apply {
      message = BasicConfig.INSTANCE.appContext.getString(R.string.s_1810_no_more_gifts)
    }
  }

  /**
   * Disabled entries are dropped here. An empty result is then treated as "no data". The flag
   * passed to every item tells whether the uid field is the logged-in user.
   */
  private fun toItemModels(items: List<PrinoLiaInfo>): List<PrinoLiaItem> {
    return items
      .filter { prinoLiaInfo -> !prinoLiaInfo.isDisabled }
      .map { info ->
        PrinoLiaItem.create(
          info,
          AvRoomDataManager.get().isMySelf(uid)
        )
      }
  }

  /**
   * The cast holds because onCreateViewHolder only builds
   * com.pelridor.selnerex.ui.user.ViewHolder; any other holder type would throw
   * ClassCastException.
   */
  override fun onBindItem(holder: ViewHolder, item: PrinoLiaItem, position: Int) {
    (holder as com.pelridor.selnerex.ui.user.ViewHolder).bindItem(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return com.pelridor.selnerex.ui.user.ViewHolder(
      ItemPrinoLiaInfoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun loadNextPage(page: Int) {
    // The page argument is not sent, so every call fetches the same box for uid as seen by
    // currentUid.
    GiftService.shared.fetchReceivedGiftStorageBox(uid, currentUid, 2)
      .withLoading(true)
      .map { items ->
        toItemModels(items)
      }
      .subscribeSafely({ models ->
        if (models.isNullOrEmpty()) {
          showMessage(R.string.no_list_data)
        } else {
          updateItems(models, -1)
        }
      }, { error ->
        showMessage(R.string.no_list_data)
        LogUtil.e(error.localizedMessage)
      }, onComplete = {
        itemActionListener?.reload();
      }).addTo(disposables)
  }

  override fun createLayoutManager(): RecyclerView.LayoutManager {
    return GridLayoutManager(recyclerView.context, 4)
  }
}
