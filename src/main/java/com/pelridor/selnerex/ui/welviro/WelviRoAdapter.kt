/*
 * Loads fans-friends from FriendService 20 at a time and turns each into a WelviRoItemUiModel. It
 * marks as selected those whose uid is in the selectedItemUIModels list passed in. Each loaded
 * page goes to setData with the next page number, or with -1 when the page came back short, and
 * loadPage ignores -1 so paging stops. Taps on a row's icon or follow button look up the item by
 * its position tag and report to itemClickListener. Request subscriptions are added to
 * disposables.
 */
package com.pelridor.selnerex.ui.welviro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WelviRoItemBinding
import app.welviro.WelviRoMemberHolder
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.data.service.FriendService
import com.pelridor.xchat_framework.util.subscribeAndObserve
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import io.reactivex.rxkotlin.addTo

class WelviRoAdapter(
    private val view: View,
    private val selectedItemUIModels: ArrayList<WelviRoItemUiModel>
) : BaseRecyclerAdapter<WelviRoItemUiModel>(view) {

    /**
     * Listeners are set once per holder and read the position from the item view's tag at click
     * time, rather than capturing a position here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val holder = WelviRoMemberHolder(WelviRoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.iconImage.setOnClickListener {
            onRemoveButtonClick(holder, it)
        }
        // The follow button reports through onItemAction, while the icon reports through
        // onItemSelected.
        holder.binding.followButton.setOnClickListener {
            onDeleteButtonClick(holder, it)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, item: WelviRoItemUiModel, position: Int) {
        (holder as WelviRoMemberHolder).bind(item)
    }

    private fun onRemoveButtonClick(holder: WelviRoMemberHolder, v: View) {
        // The position comes from the R.id.id_item_position tag on the item view. If the tag is
        // missing, is not an Int, or is outside data, the click is ignored. The mark selects the
        // friend (the screen takes it in onItemSelected) or takes him off.
        holder.itemView.getTag(R.id.id_item_position)?.run {
            (this as? Int)?.run position@{
                items?.getOrNull(this)?.run {
                    itemClickListener?.onItemSelected(this, this@position, "remove")
                }
            }
        }
    }

    /**
     * Same tag lookup and bounds handling as onRemoveButtonClick, but reports through
     * onItemAction.
     */
    private fun onDeleteButtonClick(holder: WelviRoMemberHolder, v: View) {
        holder.itemView.getTag(R.id.id_item_position)?.run {
            (this as? Int)?.run position@{
                items?.getOrNull(this)?.run {
                    itemClickListener?.onItemAction(this, this@position, "remove")
                }
            }
        }
    }

    override fun loadPage(page: Int) {
        // -1 is the end marker written by onFansLoaded, so no request is made.
        if (page == -1) return
        // The selection marks are applied inside the stream, so every model has its final
        // isSelected before onFansLoaded sees it.
        FriendService
            .shared
            .fetchFansFriends(page, 20)
            .map { list ->
                list.map { WelviRoItemUiModel.create(it) }
            }
            .map { markSelectedItems(it) }
            .subscribeAndObserve(
                onSuccess = { onFansLoaded(page, it) },
                onError = { onLoadError(it) },
                onTerminate = { onLoadFinished() }
            ).addTo(disposables)
    }

    /**
     * Overwrites each model's isSelected in place by uid match, replacing the select flag set in
     * create; an empty selection list clears every mark.
     */
    private fun markSelectedItems(list: List<WelviRoItemUiModel>): List<WelviRoItemUiModel> {
        return list.map { item ->
            item.isSelected = selectedItemUIModels.any { it.uid == item.uid }
            item
        }
    }

    private fun onFansLoaded(page: Int, list: List<WelviRoItemUiModel>) {
        // A page shorter than 20 ends paging: 12 items on page 3 set the next page to -1, while
        // exactly 20 set it to 4, so a last full page leads to one more request.
        setData(list, page, if (list.size < 20) -1 else page + 1)
    }

    private fun onLoadError(throwable: Throwable) {
        // Hides loading and logs the message; setData is not called for the failed page.
        hideLoading()
        LogUtil.e(throwable.localizedMessage)
    }

    private fun onLoadFinished() {
        itemClickListener?.onLoadFinished()
    }


}
