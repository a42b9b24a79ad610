/*
 * Shows a paged list of the user's fans from FriendService as selectable rows, 20 per request.
 * loadNextPage fetches a page and turns each ShareFriendInfoItem into a WelviRoItemUiModel. It
 * then flags the rows whose uid appears in selectedItemUIModels and passes them to onPageLoaded
 * with the next page number. Taps on a row read its position from the row's tag and report it to
 * the delegate, either as a selection or as a "remove" action.
 */
package com.pelridor.selnerex.ui.welviro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemWelviRoBinding
import com.pelridor.selnerex.ui.reusable.list.BaseListViewWrapper
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_core.bean.ShareFriendInfoItem
import com.pelridor.xchat_core.data.service.FriendService
import com.pelridor.xchat_framework.util.subscribeWithCallbacks
import io.reactivex.rxkotlin.addTo

/**
 * selectedItemUIModels is read only in markSelected, so changes to it affect pages loaded later,
 * not rows already shown.
 */
class ItemListViewWrapper(
        view: View,
        private val selectedItemUIModels: ArrayList<WelviRoItemUiModel>
) : BaseListViewWrapper<WelviRoItemUiModel>(view) {

    private val rootView = view

    private fun onSelectClick(
            holder: WelviRoItemViewHolder,
            wrapper: ItemListViewWrapper,
            view: View
    ) {

        // A missing or non-Int tag, or a position past the current items, makes the tap do
        // nothing.
        val position = holder.itemView.getTag(R.id.id_item_position) as? Int ?: return

        val itemUIModel = wrapper.items?.getOrNull(position) ?: return

        wrapper.delegate?.onItemSelected(itemUIModel, position, null)
    }

    private fun onDeleteClick(
            holder: WelviRoItemViewHolder,
            wrapper: ItemListViewWrapper,
            view: View
    ) {

        val position = holder.itemView.getTag(R.id.id_item_position) as? Int ?: return

        val itemUIModel = wrapper.items?.getOrNull(position) ?: return

        // The action string "remove" lets the delegate tell this tap apart from a plain selection.
        wrapper.delegate?.onItemAction(itemUIModel, position, "remove")
    }

    private fun toUiModels(it: List<ShareFriendInfoItem>): List<WelviRoItemUiModel> {
        return it.map { shareFriendInfoItem ->
            WelviRoItemUiModel.from(
                    shareFriendInfoItem
            )
        }
    }

    private fun markSelected(
            wrapper: ItemListViewWrapper,
            it: List<WelviRoItemUiModel>
    ): List<WelviRoItemUiModel> {
        return it.map {
            // Changes each model in place and returns the same objects. For example, if
            // selectedItemUIModels holds uid 7, the fetched row with uid 7 gets isSelected true
            // and every other row false.
            val filterUIModels = wrapper.selectedItemUIModels.filter { itemUIModel ->
                itemUIModel.uid == it.uid
            }
            it.isSelected = filterUIModels.isNotEmpty()
            it
        }
    }


    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return WelviRoItemViewHolder(
                ItemWelviRoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).let { holder ->

            holder.also { holder ->

                holder.binding.selectImageView.setOnClickListener {
                    // Listeners are attached once per created holder rather than per bind, so the
                    // position is looked up at tap time.
                    onSelectClick(holder, this, it)
                }
                holder.binding.inviteButton.setOnClickListener {
                    onDeleteClick(holder, this, it)
                }
            }
        }
    }

    override fun bindViewHolder(holder: ViewHolder, item: WelviRoItemUiModel, position: Int) {
        holder as WelviRoItemViewHolder
        holder.bind(item)
    }

    override fun loadNextPage(page: Int) {
        // -1 marks that there are no more pages to load
        if (page == -1) return
        // The subscription goes into compositeDisposable, so it is disposed together with the
        // other subscriptions the base class holds.
        FriendService.shared.fetchFansFriends(page, 20).map {
            toUiModels(it)
        }.map {
            markSelected(this, it)
        }.subscribeWithCallbacks({
            // A short page ends paging. Twenty rows on page 3 asks for page 4 next, while 12 rows
            // passes -1, which loadNextPage then ignores.
            onPageLoaded(it, page, if (it.size < 20) -1 else page + 1)
        }, {
            onLoadFailed()
            LogUtil.e(it.localizedMessage)
        }, {
            delegate?.onLoadCompleted()
        }).addTo(compositeDisposable)
    }
}
