/*
 * Loads the reward items for one egg type and shows them in a three-column grid under the given
 * root view. loadData fetches the list from GiftService, maps each response item through
 * PrinoLiaItemMapper, and hands the result to the base adapter. An empty result and a failed
 * request both show the same empty view. When the request completes, the adapter calls dismiss2 on
 * whatever item click listener is registered. Binding uses the preload model's item background for
 * every cell.
 */
package gift.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.UserGiftPurseEggAwardItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeAndObserve
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import adapter.ListStateHandler
import io.reactivex.rxkotlin.addTo
import animator.AnimatedItemAnimator
import quavivio.reward.ItemUIModel
import app.databinding.QuaviVioRewardListBinding2

class RewardListAdapter(
    private val rootView: View,
    private val preloadModel: QuaviVioRewardListPreloadModel,
    private val userId: Long,
    @UserGiftPurseEggScreenListResponse.Companion.ApiEggType private val eggType: Int,
) : BaseRecyclerAdapter<ItemUIModel>(rootView) {

    init {
        // Pull to refresh is turned off, so loads happen only through the base adapter and through
        // refresh calls.
        getRefreshController().setRefreshEnabled(false)

        val listStateHandler: ListStateHandler = getListStateHandler()
        listStateHandler.setNoMoreDataText(BasicConfig.getAppContext().getString(R.string.s_1810_no_more_gifts))
        setListStateHandler(listStateHandler)
        getRecyclerView().itemAnimator = AnimatedItemAnimator(
            LinearInterpolator()
        )
    }

    companion object {
        /**
         * Keeps the response's order, so the grid shows items in the order the server returned
         * them.
         */
        private fun toUiModels(response: UserGiftPurseEggAwardItemListResponse): List<ItemUIModel> {
            val listData = mutableListOf<ItemUIModel>()
            response.forEach { item ->
                listData.add(PrinoLiaItemMapper.toUiModel(item))
            }
            return listData
        }
    }

    override fun onBindViewHolder(
        baseViewHolder: BaseViewHolder2,
        model: ItemUIModel,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns a RewardItemViewHolder.
        val viewHolder = baseViewHolder as RewardItemViewHolder
        viewHolder.bind(model, preloadModel.itemBackgroundDrawableResId)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder2 {
        val binding = QuaviVioRewardListBinding2
            .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return RewardItemViewHolder(binding)
    }

    override fun loadData(page: Int) {
        // The page number is not sent with the request, so every page fetches the same full list
        // for eggType. The page is only passed on to onLoadSuccess.
        GiftService.getShared().fetchQuaviVioRewardGiftList(eggType).map(::toUiModels).subscribeAndObserve({ list ->
            if (!list.isNullOrEmpty()) {
                onLoadSuccess(list, page, -1)
            } else {
                // A null or empty list shows the same no_list_data message as the error branch
                // below.
                showEmptyView(R.string.no_list_data)
            }
        }, { throwable ->
            showEmptyView(R.string.no_list_data)
            LogUtil.e(throwable.localizedMessage)
        }, {
            // The listener call is null-safe, so if no listener is registered the completion does
            // nothing.
            getItemClickListener()?.dismiss2()
        }).addTo(getCompositeDisposable())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, matching the GridSpacingItemDecoration2 span count that the dialog adds.
        return GridLayoutManager(getRecyclerView().context, 3)
    }
}
