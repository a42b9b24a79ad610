/*
 * Pages a gift record list for one egg type into a recycler list. loadPage fetches 20 records per
 * page from GiftService and maps each one to an ItemUIModel. It then passes the items to the base
 * adapter's setData together with the next page index, which later decides whether loadPage is
 * called for more. Rows are inflated as QuaviVioRecordViewHolder and bound from those models.
 */
package quavivio.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.databinding.ItemQuaviVioRecordListBinding
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.UserGiftPurseEggScreenListResponse
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo
import animator.BounceItemAnimator
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2

class QuaviVioRecordAdapter(
    private val view: View,
    private val userId: Long,
    private val currentUserId: Long,
    @UserGiftPurseEggScreenListResponse.Companion.ApiEggType
    private val eggType: Int,
) : BaseRecyclerAdapter<ItemUIModel>(view) {
    init {
        with(refreshLayout) {
            setEnabled(false)
        }

        with(emptyTextView) {
            setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.s_1810_no_more_gifts))
        }

        with(recyclerView) {
            itemAnimator = BounceItemAnimator(LinearInterpolator())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val binding =
            ItemQuaviVioRecordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuaviVioRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, item: ItemUIModel, position: Int) {
        (holder as QuaviVioRecordViewHolder).bind(item)
    }

    override fun loadPage(pageIndex: Int) {
        if (pageIndex == -1) return // -1 marks that there is no further page.

        val request =
            GiftService.shared
                .fetchQuaviVioRecordGiftList(pageIndex, 20, eggType)
                .map { it.map(ItemUIModel::fromResponse) }

        // The subscription is added to the adapter's disposables. On failure the list shows the
        // no_list_data message and logs the error. After either outcome, the third callback
        // reports onLoadFinished to the item click listener.
        request.subscribeAndObserve(
            { itemList ->
                val initialPageIndex = 1
                // Only an empty first page shows the empty view. An empty later page falls through
                // to setData and gets a next index of -1.
                if (pageIndex == initialPageIndex && itemList.isNullOrEmpty()) {
                    showEmptyView()
                } else {
                    val nextPageIndex = pageIndex + 1
                    // A page shorter than 20 marks the end of the list. For example, page 3 with
                    // 20 items gives a next index of 4, but 7 items gives -1, which loadPage then
                    // ignores.
                    val nextStartPagingIndex = if (itemList!!.size < 20) -1 else nextPageIndex
                    setData(
                        itemList,
                        pageIndex,
                        nextStartPagingIndex,
                    )
                }
            },
            { throwable ->
                showEmptyView(R.string.no_list_data)
                LogUtil.e(throwable.localizedMessage)
            },
            { itemClickListener?.onLoadFinished() },
        ).addTo(disposables)
    }
}
