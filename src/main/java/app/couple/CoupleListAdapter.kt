/*
 * Shows a user's couple list, loaded from CoupleService for preloadModel.uid, and passes clicks to
 * itemClickListener. When isSelf is true, the level image on each row sends a "remove" action and
 * the row itself sends a null action. Otherwise the image is hidden and no click handlers are set.
 * The service returns the whole list in one response, so the next page is always set to -1 and a
 * later loadPage(-1) returns at once.
 */
package app.couple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2
import app.rank.CoupleService
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo

class CoupleListAdapter(
    private val view: View,
    private val preloadModel: CoupleListPreloadModel
) :
    BaseRecyclerAdapter<CpItemUIModel>(view) {

    override fun onBindViewHolder(holder: BaseViewHolder2, item: CpItemUIModel, position: Int) {
        (holder as CpItemViewHolder).bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val holder = CpItemViewHolder.create(LayoutInflater.from(parent.context), parent, false)
        if (preloadModel.isSelf) {
            holder.binding.levelImage.visibility = View.VISIBLE
            holder.binding.levelImage.setOnClickListener {
                // 获取当前item的position
                val position = holder.itemView.getTag(R.id.id_item_position) as? Int
                // A missing or non-Int tag leaves position null, so the click is ignored.
                // getOrNull gives null for a position past the end of items, for example after a
                // row was removed, and return@let then skips the listener.
                position?.let {
                    // 获取实际数据项
                    val item = this@CoupleListAdapter.items?.getOrNull(position)
                    // 触发事件
                    itemClickListener?.onItemAction(item ?: return@let, position, "remove")
                }
            }
            // A tap on the row sends a null action, which the dialog listener treats as opening
            // the couple space.
            holder.binding.root.setOnClickListener {
                // 获取当前item的position
                val position = holder.itemView.getTag(R.id.id_item_position) as? Int
                position?.let {
                    // 获取实际数据项
                    val item = this@CoupleListAdapter.items?.getOrNull(position)
                    // 触发事件
                    itemClickListener?.onItemAction(item ?: return@let, position, null)
                }
            }
        }else{
            holder.binding.levelImage.visibility = View.GONE
        }
        return holder
    }

    override fun loadPage(page: Int) {
        // -1 表示没有下一页
        if (page == -1) return

        // Adding the subscription to disposables ties its lifetime to the adapter's disposables.
        CoupleService.getInstance().loadCpList(preloadModel.uid)
            .map { it }
            .subscribeAndObserve(
                { onItemsLoaded(page, it) },
                { onLoadError(it) },
                { onLoadComplete() }
            )
            .addTo(disposables)
    }

    private fun onItemsLoaded(
        page: Int,
        element: List<CpItemUIModel>
    ) {
        // item为空，显示空数据提示
        if (page == 1 && element.isNullOrEmpty()) {
            showEmptyView()
            return
        }

        // The request returns the whole list at once, so paging always ends with -1.
        setData(
            element,
            page,
            // 接口一次返回全部数据，不再加载下一页
            -1
        )
    }

    private fun onLoadError(error: Throwable) {
        showEmptyView()
        LogUtil.e(error.localizedMessage)
    }

    private fun onLoadComplete() {
        itemClickListener?.refreshList()
    }

}
