/*
 * Supplies the list wrapper for the room's no-admittance entries on top of BaseListViewWrapper. It
 * creates and binds the row holders and loads data through RoomService. Each row's remove button
 * reports its item to the wrapper's delegate with the click tag "remove". Each load adds its
 * subscription to the wrapper's compositeDisposable.
 */
package com.pelridor.selnerex.ui.roomsetting.noadmittancelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.databinding.ItemMicroExceptionBinding
import com.pelridor.selnerex.net.service.RoomService
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import io.reactivex.rxkotlin.addTo
import reusablelist.BaseListViewWrapper

class NoAdmittancesItemListViewWrapper(private val view: View
) : BaseListViewWrapper<NoAdmittanceItem>(view) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): com.pelridor.selnerex.ui.reusable.list.ViewHolder =
        ViewHolder(
            ItemMicroExceptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
            .also {
                // The position comes from the item view's tag under id_item_position. If that tag
                // is missing or not an Int, or the index falls outside the current items, the
                // click does nothing.
                it.binding.removeButton.setOnClickListener { view ->
                    val position = it.itemView.getTag(com.pelridor.selnerex.R.id.id_item_position)
                        .let { if (it is Int) it else null }
                    if (position != null) {
                        this.items?.getOrNull(position)?.let { it1 ->
                            this.delegate?.onItemClick(it1, position, "remove")
                        }
                    }
                }
            }

    override fun bindItem(holder: com.pelridor.selnerex.ui.reusable.list.ViewHolder, item: NoAdmittanceItem, position: Int) {
        (holder as ViewHolder).bind(item)
    }

    /**
     * The page number is not passed on. The request uses the current room id, or 0 when no room
     * info is present.
     */
    override fun doLoadNextPage(page: Int) {
        RoomService
            .shared()
            .fetchNoAdmittanceList(AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L)
            .subscribeWithCallbacks(
                { onPageLoaded(it, -1) },
                {
                    onLoadFailed()
                    LogUtil.e(it.localizedMessage)
                },
                { this.delegate?.onLoadFinished() }
            ).addTo(this.compositeDisposable)
    }

}
