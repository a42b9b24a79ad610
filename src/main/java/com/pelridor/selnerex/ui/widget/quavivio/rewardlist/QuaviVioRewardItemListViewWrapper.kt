/*
 * Shows the reward pool for one egg type as a three-column grid in a single unpaged request. The
 * request is GiftService.fetchQuaviVioRewardGiftList, mapped through PrinoLiaItemMapper into the
 * same ItemUIModel the record list uses. BaseListViewWrapper asks for rows and data. Rows are the
 * rewardlist ViewHolder, and each gets the item background from the preload model. Each load
 * reports back once, through showError or through onPageLoaded with next page -1, and its
 * subscription is added to compositeDisposable.
 */
package com.pelridor.selnerex.ui.widget.quavivio.rewardlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import app.databinding.QuaviVioRewardListBinding2
import com.pelridor.xchat_core.bean.UserGiftPurseEggAwardItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeSafely
import gift.reward.PrinoLiaItemMapper
import gift.reward.QuaviVioRewardListPreloadModel
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.recyclerview.animators.ScaleInAnimator
import listwrapper.BaseListViewWrapper
import quavivio.reward.ItemUIModel

class QuaviVioRewardItemListViewWrapper(
    view: View,
    private val preloadModel: QuaviVioRewardListPreloadModel,
    // 当前用户id
    private val currentUid: Long,
    @UserGiftPurseEggScreenListResponse.Companion.ApiEggType private val apiEggType: Int,
) : BaseListViewWrapper<ItemUIModel>(view) {
    private val rootView = view

    companion object {
        // 映射为item是数据model
        private fun mapToItems(response: UserGiftPurseEggAwardItemListResponse): List<ItemUIModel> {
            // Each award response element maps to exactly one ItemUIModel, and the order of the
            // response is kept.
            return response.map {
                // PrinoLiaItemMapper.toUiModel yields the ItemUIModel the record list also shows, so
                // both lists share one item type and listener type.
                PrinoLiaItemMapper.toUiModel(it)
            }
        }
    }

    init {
        // The load-more control is switched off, since the whole pool arrives in one response.
        loadMoreController.isEnabled = false
        emptyState.setMessage(BasicConfig.INSTANCE.appContext.getString(R.string.s_1810_no_more_gifts))
        emptyView = emptyState
        // Items scale in with a linear timing curve, while the record list uses a fade-down
        // animation.
        recyclerView.itemAnimator = ScaleInAnimator(LinearInterpolator())
    }

    override fun onBindItem(
        holder: com.pelridor.selnerex.ui.reusable.list.ViewHolder,
        item: ItemUIModel,
        position: Int
    ) {
        // This is the rewardlist ViewHolder, not the recordlist one. The item background comes from
        // the preload model for every item.
        val viewHolder = holder as ViewHolder
        viewHolder.bindItem(item, preloadModel.itemBackgroundDrawableResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.pelridor.selnerex.ui.reusable.list.ViewHolder {
        val itemBinding =
            QuaviVioRewardListBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is the only holder type created here, which is what makes the cast in onBindItem
        // hold.
        return ViewHolder(itemBinding)
    }

    /**
     * The page argument is not sent to the server; every call fetches the full pool for
     * apiEggType.
     */
    override fun doLoadNextPage(page: Int) {
        // 奖池不需要分页
        val localLoadNextPage = GiftService.shared
            .fetchQuaviVioRewardGiftList(apiEggType)
            .map { mapToItems(it) }
        // The subscription joins compositeDisposable so it is disposed with the wrapper.
        subscribeSafely(
                localLoadNextPage,
                { list: List<ItemUIModel> ->
                    if (list.isEmpty()) {
                        // An empty pool goes through showError with no_list_data, the same message
                        // as a failed request, and not through showEmptyState.
                        showError(R.string.no_list_data)

                    } else {
                        // 奖池不需要加载更多
                        onPageLoaded(list, page, -1)

                    }
                },
                { throwable ->
                    showError(R.string.no_list_data)
                    // Only the log keeps the error text; the user sees the fixed message.
                    LogUtil.e(throwable.localizedMessage)
                },
                {
                    // listener is nullable, so this refresh callback is skipped when no listener
                    // is set.
                    listener?.onRefresh()
                }
            )
            .addTo(compositeDisposable)
    }

    // 设置列表的展现形式
    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        // The span count 3 must match the 3 passed to GridSpacingItemDecoration2 in the dialog, or
        // the spacing would be worked out for a different number of columns.
        return GridLayoutManager(recyclerView.context, 3)
    }

}
