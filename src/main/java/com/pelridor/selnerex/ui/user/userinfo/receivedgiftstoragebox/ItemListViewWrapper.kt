/*
 * Shows the logged-in user's received gifts in a four-column grid and lets each one be toggled as
 * selected. loadPage fetches the list for the cached login user, turns each PrinoLiaInfo into a
 * GiftUiModel and passes the result to setData; on error it calls onLoadFailed and logs the
 * message. A tap on a cell's check box or operation area flips isSelected on the matching item and
 * calls refreshItem, so ViewHolder.bind redraws that cell.
 */
package com.pelridor.selnerex.ui.user.userinfo.receivedgiftstoragebox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemReceivedGiftStorageBoxBinding
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.observeOnMain
import com.pelridor.xchat_framework.util.subscribeWithHandlers
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.recyclerview.animators.ScaleInTopAnimator
import listwrapper.BaseListViewWrapper

class ItemListViewWrapper(private val rootView: View) : BaseListViewWrapper<GiftUiModel>(rootView) {

    init {
        recyclerView.itemAnimator = ScaleInTopAnimator()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(recyclerView.context, 4)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.pelridor.selnerex.ui.reusable.list.ViewHolder {
        val binding =
            ItemReceivedGiftStorageBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        // Listeners are set once per holder and find the position only when tapped, because a
        // recycled holder later shows other items.
        holder.binding.materialCheckBox.setOnClickListener { onSelectButtonClick(holder) }
        holder.binding.giftOperationContainer.setOnClickListener { onOperationClick(holder) }
        return holder
    }

    override fun onBindViewHolder(holder: com.pelridor.selnerex.ui.reusable.list.ViewHolder, item: GiftUiModel, position: Int) {
        (holder as ViewHolder).bind(item)
    }

    override fun loadPage(page: Int) {
        val user = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        // With no cached login user the uid is 0, and the request is still sent.
        val uid = user?.uid ?: 0L
        // The mapping comes after observeOnMain, so it runs on the main thread; the subscription
        // joins disposables() to be released with the wrapper's others.
        GiftService.shared.fetchReceivedGiftStorageBox(uid, uid, 2)
            .observeOnMain()
            .map { it.toUiModels() }
            .subscribeWithHandlers(onSuccess = { setData(it, -1) }, onError = {
                onLoadFailed()
                LogUtil.e(it.localizedMessage)
            }, onComplete = { actionListener()?.onLoadFinished() })
            .addTo(disposables())
    }

    private fun onSelectButtonClick(holder: ViewHolder) {
        toggleSelection(holder)
    }

    private fun onOperationClick(holder: ViewHolder) {
        toggleSelection(holder)
    }

    private fun List<PrinoLiaInfo>.toUiModels(): List<GiftUiModel> {
        return map { GiftUiModel.from(it) }
    }

    private fun toggleSelection(holder: ViewHolder) {
        // The item's position is kept as a tag on its view.
        val position = holder.itemView.getTag(R.id.id_item_position) as? Int ?: return
        // getOrNull quietly ends the toggle for a stale position or a null or short list.
        val item = currentItems()?.getOrNull(position) ?: return
        item.isSelected = item.isSelected.not()
        refreshItem(item, position)
    }
}
