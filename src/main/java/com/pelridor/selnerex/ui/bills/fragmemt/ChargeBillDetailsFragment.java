/*
 * Lists charge bills in pages of 50 for selectedTimeMillis. Requests go to the bills core, and
 * results return through the two CoreEvent handlers, which must reach this fragment on the same
 * instance that made the request. The success handler turns each day-keyed map into one row per
 * bill, clearing the list on page 1 and appending afterwards. The error handler rolls pageIndex
 * back, because loadNextPage raises it before each request and both handlers read it to know which
 * page answered.
 */
package com.pelridor.selnerex.ui.bills.fragmemt;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.bills.adapter.ChargeBillsAdapter;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_core.bills.bean.ExpendListInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChargeBillDetailsFragment extends BaseBillDetailsFragment {

    private ChargeBillsAdapter adapter;

    @Override
    protected void requestPage(boolean isFirst) {
        // The 50 passed here is the same size the success handler compares against when deciding
        // whether page 1 was the last one.
        CoreManager.getCore(IBillsCore.class).getChargeBills(pageIndex, 50, selectedTimeMillis, 0);
    }

    @Override
    public void initViews() {
        // This only calls the base implementation and adds no setup of its own.
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // The adapter and the fragment share billItems, so the clear on page 1 also empties the
        // adapter's data before new rows arrive.
        adapter = new ChargeBillsAdapter(billItems);
        // Scrolling to the footer makes the adapter call loadNextPage.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        // pageIndex is increased first, so the response handlers see the page being fetched, and a
        // failure can step back by one.
        pageIndex++;
        requestPage(true);
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetChargeBills(ExpendListInfo billListInfo) {
        // A null result changes nothing on screen and leaves the footer in its loading state.
        if (billListInfo != null) {
            // A first-page result resets the screen: status hidden, rows cleared. A later page
            // just completes the footer's loading before rows are appended.
            if (pageIndex == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<ExpendInfo>>> list = billListInfo.getBillList();
            if (!list.isEmpty()) {
                List<BillItemEntity> itemEntities = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, List<ExpendInfo>> item = list.get(i);
                    Set<String> keySet = item.keySet();
                    // Each key's bills become rows that carry the key as their time. Null or empty
                    // lists are skipped.
                    for (String key : keySet) {
                        List<ExpendInfo> billDetails = item.get(key);
                        if (ListUtils.isListEmpty(billDetails)) {
                            continue;
                        }
                        for (ExpendInfo chargeBillInfo : billDetails) {
                            BillItemEntity itemEntity = new BillItemEntity(2);
                            itemEntity.mChargeExpendInfo = chargeBillInfo;
                            itemEntity.time = key;
                            itemEntities.add(itemEntity);
                        }
                    }
                }
                // The check counts bills across all keys. For example, 40 bills under two keys is
                // fewer than 50, so load-more is disabled on page 1. A short later page keeps it
                // enabled until a request returns nothing.
                if (itemEntities.size() < 50 && pageIndex == 1) {
                    adapter.setEnableLoadMore(false);
                }
                adapter.addData(itemEntities);
            } else {
                if (pageIndex == 1) {
                    showNoData(getResources().getString(R.string.bill_no_data_text));
                } else {
                    // An empty list on a later page tells the footer there is no more data. On
                    // page 1 the no-data text is shown instead.
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetChargeBillsError(String error) {
        // A first-page error replaces the list with the network error view. Later errors step
        // pageIndex back so a retry asks for the same page, and fail the footer.
        if (pageIndex == 1) {
            showNetworkErr();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }
}
