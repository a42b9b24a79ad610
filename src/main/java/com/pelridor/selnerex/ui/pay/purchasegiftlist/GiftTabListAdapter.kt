package com.pelridor.selnerex.ui.pay.purchasegiftlist

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R

/**
 * Gift type tabs of the gift sheet. selectTab from a tab click on the tab already selected turns
 * its sort (none, price down, price up) and tells the sort listener; from the pager it only
 * highlights.
 */
class GiftTabListAdapter(context: Context, isSingle: Boolean) :
    BaseQuickAdapter<GiftTabListItemUIModel, BaseViewHolder>(
        R.layout.item_gift_tab_list,
        GiftTabListItemUIModel.buildTabItems(isSingle).toMutableList()
    ) {

    private var selectedType: Int = 2
    private var sortListener: SortChangeListener? = null

    fun setSortListener(listener: SortChangeListener?) {
        sortListener = listener
    }

    fun selectTab(giftType: Int, fromPager: Boolean) {
        val position = data.indexOfFirst { it.giftType == giftType }
        if (!fromPager && giftType == selectedType && position >= 0) {
            val item = data[position]
            item.currentSortStatus = when (item.currentSortStatus) {
                SortView.Status.SORT_BY_NONE -> SortView.Status.SORT_BY_DESC
                SortView.Status.SORT_BY_DESC -> SortView.Status.SORT_BY_ASC
                SortView.Status.SORT_BY_ASC -> SortView.Status.SORT_BY_NONE
            }
            sortListener?.onSortChanged(item.currentSortStatus, position, giftType)
        }
        selectedType = giftType
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: GiftTabListItemUIModel?) {
        if (item == null) return
        helper.getView<SortView>(R.id.sort_view).apply {
            text = item.content
            isSelected = item.giftType == selectedType
        }
    }
}
