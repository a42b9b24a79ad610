/*
 * Shows the gifts that ownerId has received, as seen by viewerId, in a four-column grid on top of
 * the base recycler adapter. loadPage requests the storage box from GiftService and drops disabled
 * gifts. It turns the rest into UI models and hands them to showGifts, showLoadError or
 * finishLoading. Rows are created and bound only as UserGiftViewHolder. The subscription is added
 * to the base adapter's disposables.
 */
package app.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrinoLiaItemBinding
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.PrinoLiaItemUIModel
import com.pelridor.selnerex.ui.user.UserGiftViewHolder
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo

class PrinoLiaAdapter(
    private val view: View,
    private val ownerId: Long,
    private val viewerId: Long
) : BaseRecyclerAdapter<PrinoLiaItemUIModel>(view) {

    /**
     * Pull-to-refresh is off. The base list has no footer, so no "no more gifts" text is shown.
     */
    init {
        refreshLayout.setEnableRefresh(false)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates UserGiftViewHolder.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder2,
        item: PrinoLiaItemUIModel,
        position: Int
    ) {
        (holder as UserGiftViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val binding = PrinoLiaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserGiftViewHolder(binding)
    }

    /**
     * The position is not used, so each load sends the same request and replaces the whole list.
     */
    override fun loadPage(position: Int) {
        mapServiceResult(GiftService.shared.fetchReceivedGiftStorageBox(ownerId, viewerId, 2), true)
            .map { mapGiftsToUiModels(it) }
            .subscribeAndObserve({
                showGifts(it)
            }, {
                showLoadError(it)
            }, {
                finishLoading()
            }).addTo(disposables)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(recyclerView.context, MAX_SPAN)

    /**
     * Disabled gifts are dropped. isMySelf tells whether the gifts' owner is the logged-in user.
     */
    private fun mapGiftsToUiModels(gifts: List<PrinoLiaInfo>) = gifts.filter { it.isDisabled.not() }.map {
        PrinoLiaItemUIModel.create(it, AvRoomDataManager.get().isMySelf(ownerId))
    }

    private fun showGifts(gifts: List<PrinoLiaItemUIModel>) {
        // An empty result, including one where every gift was disabled, shows the empty message
        // instead of an empty grid.
        if (gifts.isNotEmpty()) {
            setItems(gifts, -1)
        } else {
            showEmptyView(R.string.no_list_data)
        }
    }

    private fun showLoadError(error: Throwable) {
        // A failure shows the same message as an empty result; the cause only goes to the log.
        showEmptyView(R.string.no_list_data)
        LogUtil.e(error.localizedMessage)
    }

    private fun finishLoading() {
        // Skipped when no item click listener has been set.
        itemClickListener?.let {
            it.onLoadFinished()
        }
    }

    companion object {
        /**
         * Column count for the grid built in createLayoutManager.
         */
        private const val MAX_SPAN = 4
    }
}
