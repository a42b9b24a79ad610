/*
 * Lists the current room's blocked users and turns a tap on a row's action button into a "remove"
 * action for the host's itemClickListener. loadPage fetches the users, maps each to an ItemUIModel
 * and passes them to setItems. An error hides loading and is logged, and the terminate callback
 * reports onLoadFinished.
 */
package app.room.blocklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.MicroExceptionItemBinding
import app.rank.RoomRepository
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import io.reactivex.rxkotlin.addTo

class BlockedUserAdapter(
    private val view: View
): BaseRecyclerAdapter<ItemUIModel>(view) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return BlockedUserViewHolder(
            binding = MicroExceptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // The index comes from a tag on the item view at tap time. A missing or non-Int tag,
            // or an index past the current items, makes the tap do nothing.
            binding.actionButton.setOnClickListener {
                val position =
                    this.itemView.getTag(R.id.id_item_position)
                if (position is Int) {
                    items?.getOrNull(position)?.let {
                        this@BlockedUserAdapter.itemClickListener?.onItemAction(
                            item = it,
                            tag = "remove",
                            position = position
                        )
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, item: ItemUIModel, position: Int) {
        (holder as BlockedUserViewHolder).bind(item)
    }

    /**
     * The page argument is unused: each call fetches the whole list for the current room, using
     * room id 0 when there is no room info. The subscription is added to compositeDisposable.
     */
    override fun loadPage(page: Int) {
        RoomRepository.getInstance()
            .fetchBlockedUsers(
                roomId = (AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L)
            )
            .map { list -> list.map { ItemUIModel.fromListItem(it) } }
            .subscribeAndObserve(
                onSuccess = this::onListLoaded,
                onError = this::onLoadError,
                onTerminate = this::onLoadComplete
            )
            .addTo(compositeDisposable)
    }

    private fun onListLoaded(list: List<ItemUIModel>) {
        this.setItems(list, -1)
    }

    private fun onLoadError(throwable: Throwable) {
        this.hideLoading()
        LogUtil.e(throwable.localizedMessage)
    }

    private fun onLoadComplete() {
        this.itemClickListener?.onLoadFinished()
    }
}
