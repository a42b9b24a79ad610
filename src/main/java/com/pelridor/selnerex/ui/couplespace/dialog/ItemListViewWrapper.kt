/*
 * Shows the couple entries for one user in a paged list, although all of its data arrives in a
 * single request. onCreateViewHolder inflates each row. Only when the preload model's canRemove is
 * true does it show the menu text and wire clicks that report the row's item to the listener.
 * Binding is handed to ItemViewHolder. doLoadNextPage fetches the whole list for preloadModel.uid
 * and closes paging with -1, so any later page request stops at the early return.
 */
package com.pelridor.selnerex.ui.couplespace.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.ItemCoupleListBinding
import com.pelridor.selnerex.net.service.CoupleService
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper

class ItemListViewWrapper(
    private val view: View,
    private val preloadModel: CoupleListModel
) : BaseListViewWrapper<CoupleListItem>(view) {

    override fun onBindViewHolder(holder: ViewHolder, item: CoupleListItem, position: Int) {
        (holder as ItemViewHolder).bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCoupleListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = ItemViewHolder(binding)

        if (preloadModel.canRemove) {
            viewHolder.binding.menuText.visibility = View.VISIBLE
            viewHolder.binding.menuText.setOnClickListener {
                // The position is read from the row's view tag at click time, so a recycled row
                // reports its current item. A missing tag or a position outside items sends
                // nothing.
                val position = viewHolder.itemView.getTag(R.id.id_item_position) as? Int
                if (position != null) {
                    val itemUIModel = items?.getOrNull(position)
                    if (itemUIModel != null) {
                        // The "remove" click tag lets the listener tell a menu tap from a plain
                        // row tap, which passes null.
                        listener?.onItemClick(itemUIModel, position, "remove")
                    }
                }
            }

            viewHolder.binding.root.setOnClickListener {
                val position = viewHolder.itemView.getTag(R.id.id_item_position) as? Int
                if (position != null) {
                    val itemUIModel = items?.getOrNull(position)
                    if (itemUIModel != null) {
                        listener?.onItemClick(itemUIModel, position, null)
                    }
                }
            }
        } else {
            // Without canRemove neither click listener is set, so these rows report no clicks to
            // the listener.
            viewHolder.binding.menuText.visibility = View.GONE
        }

        return viewHolder
    }

    override fun doLoadNextPage(page: Int) {
        if (page == -1) {
            // 没有更多页了
            return
        }

        val request = CoupleService.shared
            .getCpUsers(preloadModel.uid)
            .map { it }
            .subscribeSafely({
                // An empty first page is reported as a load error.
                if (page == 1 && it.isNullOrEmpty()) {
                    // 首页获取列表为空
                    onLoadError()
                } else {
                    // The request returns the whole list at once, so paging always ends with -1.
                    onPageLoaded(it, page, -1)
                }
            }, {
                // A failed request is reported the same way as an empty first page.
                onLoadError()
                LogUtil.e(it.localizedMessage)
            }, {
                listener?.onLoadFinished()
            })

        request.addTo(disposables)
    }
}
