/*
 * Shows a paged list of record items for one egg type, with rows built from the recordlist
 * ViewHolder and data fetched from GiftService in pages of 20. BaseListViewWrapper drives the
 * list: it asks onCreateViewHolder and onBindItem for rows and doLoadNextPage for data, and this
 * class reports back through showEmptyState, showError or onPageLoaded. A page shorter than 20
 * ends paging, because -1 is passed back as the next page and doLoadNextPage ignores -1. Each
 * request's subscription goes into the base's compositeDisposable.
 */
package com.pelridor.selnerex.ui.widget.quavivio.recordlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import app.databinding.ItemQuaviVioRecordListBinding
import com.pelridor.xchat_core.bean.UserGiftPurseEggRecordItemListResponse
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator
import listwrapper.BaseListViewWrapper
import quavivio.reward.ItemUIModel as RecordItemUiModel

class RecordItemListViewWrapper(
    view: View,
    private val uid: Long,
    // 当前用户id
    private val currentUid: Long,
    @UserGiftPurseEggScreenListResponse.Companion.ApiEggType private val apiEggType: Int,
) : BaseListViewWrapper<RecordItemUiModel>(view) {
    private val rootView = view

    companion object {
        // 映射为item是数据model
        private fun mapToItems(response: UserGiftPurseEggRecordItemListResponse): List<RecordItemUiModel> {
            // Each response element becomes one RecordItemUiModel, and the order of the response
            // is kept.
            return response.map {
                RecordItemUiModel.fromResponse(it)
            }
        }
    }

    init {
        // The load-more control is switched off before the first load, and the empty state is set
        // up as the list's empty view.
        loadMoreController.isEnabled = false
        // The message is read through the application context from BasicConfig rather than from
        // the view's context.
        emptyState.setMessage(BasicConfig.INSTANCE.appContext.getString(R.string.s_1810_no_more_gifts))
        emptyView = emptyState
        // Rows fade in downward with a linear timing curve as they are added.
        recyclerView.itemAnimator = FadeInDownAnimator(LinearInterpolator())
    }

    override fun onBindItem(
        holder: com.pelridor.selnerex.ui.reusable.list.ViewHolder,
        item: RecordItemUiModel,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder in this class only ever creates this package's
        // ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.pelridor.selnerex.ui.reusable.list.ViewHolder {
        val itemBinding =
            ItemQuaviVioRecordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The row is inflated with its parent for layout params but not attached, which leaves
        // attaching to the RecyclerView.
        return ViewHolder(itemBinding)
    }

    override fun doLoadNextPage(page: Int) {
        // -1 is the end marker this wrapper hands to onPageLoaded after a short page, so no
        // request is made past the last page.
        if (page == -1) {
            return
        }
        val localLoadNextPage = GiftService.shared
            .fetchQuaviVioRecordGiftList(page, 20, apiEggType)
            .map { mapToItems(it) }
        // The subscription is added to compositeDisposable so it is disposed together with the
        // wrapper's other work.
        subscribeSafely(
                localLoadNextPage,
                { list: List<RecordItemUiModel> ->
                    if (page == 1 && list.isEmpty()) {
                        // Only an empty first page shows the empty state; an empty later page goes
                        // to onPageLoaded with next page -1.
                        showEmptyState()

                    } else {
                        // Example: 20 items on page 2 give next page 3, while 7 items give -1; a
                        // last page of exactly 20 leads to one more request, which comes back
                        // empty and then ends paging.
                        val nextPage = if (list.size < 20) -1 else page + 1
                        onPageLoaded(list, page, nextPage)
                    }
                },
                { throwable ->
                    showError(R.string.no_list_data)
                    // A failure shows the same no_list_data message whatever the cause, and only
                    // the log keeps the error text.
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

}
