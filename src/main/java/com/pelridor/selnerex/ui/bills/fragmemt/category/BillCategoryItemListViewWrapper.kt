/*
 * Loads bill categories from the server API and shows each one as a BillCategoryHolder cell.
 * doLoadNextPage makes one request for the whole type list and maps the result to UI items by
 * position. It passes those items to updateItems, or passes any failure to onPageLoadError, which
 * can turn the empty view into a network error notice. Each subscription is added to the wrapper's
 * disposables.
 */
package com.pelridor.selnerex.ui.bills.fragmemt.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.CellBillCategoryBinding
import com.pelridor.selnerex.ui.reusable.list.ViewHolder
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.xchat_core.bills.bean.BillCategoryItem
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.util.subscribeWith
import com.pelridor.xchat_framework.util.toSafeSingle
import io.reactivex.rxkotlin.addTo
import listwrapper.BaseListViewWrapper

internal class BillCategoryItemListViewWrapper(view: View) : BaseListViewWrapper<BillCategoryUiItem>(view) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillCategoryHolder {
        val binding = CellBillCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BillCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BillCategoryUiItem, position: Int) {
        (holder as BillCategoryHolder).bind(item)
    }

    /**
     * The page argument is not used, so every call fetches the full list and passes it to
     * updateItems with the same arguments, 1 and -1.
     */
    override fun doLoadNextPage(page: Int) {
        RxNet.get().getServerApi().billRecordGetTypeList()
                .toSafeSingle()
                .map { it.toCategoryItems() }
                .subscribeWith(onSuccess = { updateItems(it, 1, -1) }, onError = { onPageLoadError(it) })
                .addTo(disposables)
    }

    // Shows the network error state only while the list is still empty
    private fun onPageLoadError(it: Throwable?) {
        // A null list and an empty list both count as empty here; once rows are shown, any error
        // is dropped.
        if (currentItems()?.isEmpty() != false) {
            // Only errors whose message contains "connect", in any letter case, switch to the
            // error state; other errors leave the view as it is.
            if (it?.localizedMessage?.contains("connect", true) == true) {
                updateItems(ArrayList(), 1, -1)
                emptyText().apply {
                    ImageLoader.setDrawable(
                        this,
                        DrawableUtils.getDrawable(recyclerView().resources, R.drawable.ic_network_failed, 0)
                    )
                    setText(R.string.state_network_error)
                }
            }
        }
    }

    companion object {
        private fun List<BillCategoryItem>.toCategoryItems(): List<BillCategoryUiItem> {
            // Each item's index in the response is passed to from, so the server's order sets each
            // item's position.
            return this.mapIndexed { index, item ->
                BillCategoryUiItem.from(item, index)
            }
        }
    }
}
