/*
 * Lists one bill category's income records page by page, taking the request type and filter rules
 * from the category model it was built with. requestPage sends the page index, page size, selected
 * time, category type and current strategy to the bill service. It hands a result to
 * onGetIncomeBills and an error to onGetIncomeBillsError. initRecyclerView must run before any
 * response arrives, because both handlers use the adapter it creates.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.view.View
import app.bill.category.BillCategoryItemUiModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.bills.adapter.GiftIncomeAdapter
import com.pelridor.xchat_core.bills.IBillsCoreClient
import com.pelridor.xchat_core.bills.bean.BillItemEntity
import com.pelridor.xchat_core.bills.bean.BillRecordGetSubTypeItem
import com.pelridor.xchat_core.bills.bean.IncomeListInfo
import com.pelridor.xchat_core.data.service.BillService
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.picker.TimePickerListener
import com.jzxiang.pickerview.TimePickerDialog

/**
 * 收益账单
 *
 */
class IncomeBillDetailsFragment(
    private val preloadModel: BillCategoryItemUiModel
) : BaseBillDetailsFragment(), TimePickerListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Null until initRecyclerView runs, and the response handlers dereference it with !!.
     */
    private var mAdapater: GiftIncomeAdapter? = null

    override val subTypeItems: List<BillRecordGetSubTypeItem>?
        get() = preloadModel.filterRuleList

    /**
     * Errors are logged and forwarded only as their message, and onGetIncomeBillsError decides
     * from pageIndex how to recover.
     */
    override fun requestPage(load: Boolean) {
        compositeDisposable.add(mapServiceResult(
            BillService.shared.billrecordGetV2(
                pageIndex,
                pageSize,
                selectedTimeMillis,
                preloadModel.type,
                currentStrategyId
            ), true
        ).subscribeAndObserve({
            onGetIncomeBills(it, load)
        }, {
            LogUtil.e("BillIncomeFragment", it.localizedMessage)
            onGetIncomeBillsError(it.localizedMessage)
        }, {
            smartRefreshLayout.finishRefresh()
        }))
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // The first filter rule's type becomes the starting strategy. With no rules or an empty
        // list, it falls back to 0.
        val type = preloadModel.filterRuleList?.firstOrNull()?.type ?: 0
        currentStrategyId = type

        mAdapater = GiftIncomeAdapter(billItems, preloadModel)
        mAdapater!!.run {
            setOnLoadMoreListener({
                run {
                    // The page number is advanced before the request, so pageIndex already names
                    // the page being fetched when its response or error arrives.
                    pageIndex++
                    requestPage(true)
                }
            }, mRecyclerView)
            mRecyclerView.adapter = this
            setOnItemClickListener(this@IncomeBillDetailsFragment)
        }
        consumeStrategyView
    }

    override fun onTimeSelected(picker: TimePickerDialog, time: Long) {
        onDateSet(picker, time)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only category id 2 opens a detail dialog, and only for rows whose income info is marked
        // star light. Every other click does nothing.
        if (preloadModel.id == 2) {
            (adapter?.getItem(position) as BillItemEntity?)?.mGiftInComeInfo?.run {
                if (isStarLight) {
                    val dialog = StarLightGiftDetailFragment()
                    dialog.setBean(this)
                    dialog.show(childFragmentManager, "StarLightGiftDetailFragment")
                }
            }
        }
    }

    /**
     * 获取服务器数据回调
     */
    @CoreEvent(coreClientClass = IBillsCoreClient::class)
    fun onGetIncomeBills(incomeListInfo: IncomeListInfo?, isLoadMore: Boolean) {
        if (incomeListInfo != null) {
            // Page 1 is a fresh load: the status view is hidden and the old rows are dropped
            // before the new ones are appended.
            if (pageIndex == 1) {
                hideStatus()
                billItems.clear()
                mAdapater!!.setNewData(billItems)
            } else {
                /*加载更多*/
                mAdapater!!.loadMoreComplete()
            }
            val billList = incomeListInfo.billList!!
            when {
                billList.isNotEmpty() -> { /*存入每一个 item的数据*/
                    val billsRecycleVos =
                        ArrayList<BillItemEntity>()
                    // Each map groups records under a key that becomes every row's time. For [{k1:
                    // [a, b], k2: []}] this yields rows a and b, both with time k1, and k2 adds
                    // nothing.
                    for (mapList in billList) {
                        for (key in mapList.keys) {
                            val mDataList = mapList[key]!!
                            if (ListUtils.isListEmpty(mDataList)) {
                                continue
                            }
                            for (info in mDataList) {
                                val rMain = BillItemEntity(2)
                                rMain.mGiftInComeInfo = info
                                rMain.time = key
                                billsRecycleVos.add(rMain)
                            }
                        }
                    }
                    // A first page with fewer than 50 rows is treated as the whole list, so
                    // load-more is switched off. A short later page leaves it on until an empty
                    // page ends it.
                    if (billsRecycleVos.size < 50 && pageIndex == 1) {
                        mAdapater!!.setEnableLoadMore(false)
                    }
                    mAdapater!!.addData(billsRecycleVos)
                }
                // An empty first page shows the no-data text, while an empty later page marks the
                // list as fully loaded.
                pageIndex == 1 -> { // 空数据订单提示
                    val s = resources.getString(R.string.bill_no_data_text)
                    showNoData(s)
                }
                else -> { //最后一页了加载
                    mAdapater!!.loadMoreEnd(true)
                }
            }
        }
        // Every caller passes true, so a first page (pageIndex 1) is what scrolls back to the top;
        // an appended page keeps the user's position.
        if (pageIndex == 1) mRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * 获取收入数据失败
     */
    @CoreEvent(coreClientClass = IBillsCoreClient::class)
    fun onGetIncomeBillsError(error: String?) {
        // A failed first page shows the network error. A failed later page steps pageIndex back so
        // a retry asks for the same page, and marks load-more as failed; the rows shown stay.
        if (pageIndex == 1) {
            showNetworkErr()
        } else {
            pageIndex--
            mAdapater!!.loadMoreFail()
        }
    }

    companion object {
        const val PAGE_LIMIT = 8
    }
}
