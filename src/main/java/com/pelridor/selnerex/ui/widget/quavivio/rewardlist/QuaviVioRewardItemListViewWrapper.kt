package com.pelridor.selnerex.ui.widget.quavivio.rewardlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemQuaviVioRewardListBinding
import com.pelridor.selnerex.ui.widget.quavivio.recordlist.RecordItemUiModel
import com.pelridor.xchat_core.bean.UserGiftPurseEggAwardItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.recyclerview.animators.ScaleInAnimator
import listwrapper.BaseListViewWrapper

class QuaviVioRewardItemListViewWrapper(
    view: View,
    private val preloadModel: RewardListRequest,
    // 当前用户id
    private val currentUid: Long,
    @UserGiftPurseEggScreenListResponse.Companion.ApiEggType private val apiEggType: Int,
) : BaseListViewWrapper<RecordItemUiModel>(view) {
    private val rootView = view

    companion object {
        // 映射为item是数据model
        private fun mapToItems(response: UserGiftPurseEggAwardItemListResponse): List<RecordItemUiModel> {
            return response.map {
                // RewardItemUiModel.fromItem must yield a RecordItemUiModel, so both lists share
                // one item type and listener type.
                RewardItemUiModel.fromItem(it)
            }
        }
    }

    init {
        loadMoreController.isEnabled = false
        emptyState.setMessage(BasicConfig.INSTANCE.appContext.getString(R.string.s_1810_no_more_gifts))
        emptyView = emptyState
        recyclerView.itemAnimator = ScaleInAnimator(LinearInterpolator())
    }

    override fun onBindItem(
        holder: com.pelridor.selnerex.ui.reusable.list.ViewHolder,
        item: RecordItemUiModel,
        position: Int
    ) {
        // This is the rewardlist ViewHolder, not the recordlist one. placeholderRes comes from the
        // request model for every item.
        val viewHolder = holder as ViewHolder
        viewHolder.bindItem(item, preloadModel.placeholderRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.pelridor.selnerex.ui.reusable.list.ViewHolder {
        val itemBinding =
            ItemQuaviVioRewardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * The whole pool comes back in one request, with no page size. The page number is only passed
     * on to onPageLoaded.
     */
    override fun doLoadNextPage(page: Int) {
        // 奖池不需要分页
        val localLoadNextPage = GiftService.shared
            .fetchQuaviVioRewardGiftList(apiEggType)
            .map { mapToItems(it) }
        subscribeSafely(
                localLoadNextPage,
                { list: List<RecordItemUiModel> ->
                    if (list.isEmpty()) {
                        showError(R.string.no_list_data)

                    } else {
                        // 奖池不需要加载更多
                        onPageLoaded(list, page, -1)

                    }
                },
                { throwable ->
                    showError(R.string.no_list_data)
                    LogUtil.e(throwable.localizedMessage)
                },
                {
                    listener?.onRefresh()
                }
            )
            .addTo(compositeDisposable)
    }

    // 设置列表的展现形式
    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        // The three columns must match the span count given to GridSpacingItemDecoration in the
        // dialog.
        return GridLayoutManager(recyclerView.context, 3)
    }

}
