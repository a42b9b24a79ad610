/*
 * Paged adapter for the like list: each item's getItemType picks the view type, with 1 building
 * the header holder and any other value a like-row holder whose avatar opens the user's profile.
 * loadPage requests 20 likes per page from CoupleService and passes the next page number, or -1
 * once a short page shows there is no more, to setItems or setData.
 */
package app.talneno

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.CoupleSpaceLikeListHeadBinding
import app.databinding.ItemCoupleSpaceLikeBinding
import io.reactivex.rxkotlin.addTo
import app.rank.CoupleService
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2

class PopularListAdapter(
    private val view: View,
    private val roomUid: Long,
    private val userUid: Long
) : BaseRecyclerAdapter<HotItemUIModel>(view) {

    /**
     * Relies on getItemViewType: a HeadItemUIModel reports type 1, for which onCreateViewHolder
     * makes a HeadItemViewHolder, and every other item is expected to be an ItemUIModel.
     */
    override fun onBindViewHolder(holder: BaseViewHolder2, item: HotItemUIModel, position: Int) {
        if (item is HeadItemUIModel) {
            (holder as HeadItemViewHolder).bind(item)
        } else {
            (holder as ItemViewHolder).bind(item as ItemUIModel)
        }
    }

    override fun getItemViewType(item: HotItemUIModel, position: Int): Int {
        return item.getItemType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        if (viewType == 1) {
            val binding =
                CoupleSpaceLikeListHeadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return HeadItemViewHolder(binding)
        } else {
            val itemBinding =
                ItemCoupleSpaceLikeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            val viewHolder =
                ItemViewHolder(itemBinding)

            viewHolder.binding.avatarImage.setOnClickListener {
                val holder = viewHolder
                val adapter = this
                val parent1 = parent
                // Reads the position stored as a tag on the row; if that tag is missing or not an
                // Int, or no ItemUIModel is at that index, the click does nothing.
                val position = holder.itemView.getTag(R.id.id_item_position) as? Int
                position?.let {
                    (adapter.items?.getOrNull(it) as? ItemUIModel)?.let { model ->
                        UserInfoActivity.start(parent1.context, model.uid)
                    }
                }
            }

            return viewHolder
        }
    }

    override fun loadPage(page: Int) {
        // -1 is the next-page value passed below when the end is reached, so no request is made.
        if (page == -1)
            return

        CoupleService.instance.getCpHouseLikeList(
            roomUid,
            userUid,
            page,
            20,
            false
        )
            .map { it }
            .subscribeAndObserve(
                {
                    // 返回不足 20 条时没有下一页
                    if (it.size < 20) {
                        // Page 1 replaces the list, and later pages append. For example, page 1
                        // returning 20 calls setItems(it, 2), and page 3 returning 7 calls
                        // setData(it, 3, -1).
                        if (page == 1) {
                            setItems(it, -1)
                        } else {
                            setData(it, page, -1)
                        }
                    } else {
                        if (page == 1) {
                            setItems(it, page + 1)
                        } else {
                            setData(it, page, page + 1)
                        }
                    }
                },
                { e ->
                    onLoadFailed()
                    // A failed load only notifies the adapter and logs; the page number is left as
                    // it was.
                    LogUtil.e(e.localizedMessage)
                },
                {
                    // Reported to the dialog, which registers itself as itemClickListener.
                    itemClickListener?.onLoadFinished()
                }
            )
            .addTo(compositeDisposable)
    }

}
