/*
 * Paged list of likes for one couple space, with a head row and like rows. getItemViewType takes
 * each item's itemType: type 1 builds a HeadViewHolder, and any other type builds a like row whose
 * avatar opens the user's profile. doLoadNextPage requests a page by uid and cpUid and chooses the
 * next page from the size of the result, where -1 means there are no more pages.
 */
package com.pelridor.selnerex.ui.couplespace.dialog.couplespacelikelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemCoupleSpaceLikeListBinding
import com.pelridor.selnerex.databinding.ItemCoupleSpaceLikeListHeadBinding
import com.pelridor.selnerex.net.service.CoupleService
import com.pelridor.selnerex.ui.hot.HotListItem
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper

class ItemListViewWrapper(
    private val view: View,
    private val uid: Long,
    private val cpUid: Long
) : BaseListViewWrapper<HotListItem>(view) {

    override fun onBindViewHolder(holder: ViewHolder, item: HotListItem, position: Int) {
        // Holders are matched to items by type. A HeadItemModel must report itemType 1 and every
        // other item must be a LikeItemModel, or a cast here fails.
        if (item is HeadItemModel) {
            (holder as HeadViewHolder).bind(item)
        } else {
            (holder as ItemViewHolder).bind(item as LikeItemModel)
        }
    }

    override fun getItemViewType(item: HotListItem, position: Int): Int = item.itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == 1) {
            return HeadViewHolder(
                ItemCoupleSpaceLikeListHeadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        val viewHolder = ItemViewHolder(
            ItemCoupleSpaceLikeListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        viewHolder.binding.leftAvatarImageView.setOnClickListener {
            val position = viewHolder.itemView.getTag(R.id.id_item_position) as? Int
            if (position != null) {
                // The position is read from the row's tag at click time. A missing position or an
                // item that is not a like opens nothing.
                val userInfo = items?.getOrNull(position) as? LikeItemModel
                if (userInfo != null) {
                    UserInfoActivity.start(parent.context, userInfo.uid)
                }
            }
        }

        return viewHolder
    }

    override fun doLoadNextPage(page: Int) {
        if (page == -1) {
            // 没有更多页了
            return
        }

        val request = CoupleService.shared
            .getHouseLikeList(uid, cpUid, page, pageSize, false)
            .map { it }
            .subscribeSafely({
                // A short page ends paging. For example, 20 items give page + 1, while 19 items
                // give -1, so the next doLoadNextPage returns at once.
                val nextLoadPage =
                    if (it.size < 20) -1 else page + 1
                if (page == 1) {
                    // Page 1 goes through onFirstPageLoaded, and later pages go through
                    // onPageLoaded with their page number.
                    onFirstPageLoaded(it, nextPage = nextLoadPage)
                } else {
                    onPageLoaded(it, page, nextLoadPage)
                }
            }, {
                onLoadError()
                LogUtil.e(it.localizedMessage)
            }, {
                listener?.onLoadFinished()
            })

        request.addTo(disposables)
    }
}
