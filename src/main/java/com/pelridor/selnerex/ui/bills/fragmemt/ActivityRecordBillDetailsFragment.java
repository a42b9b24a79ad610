/*
 * Shows activity record bills page by page. Each request asks the bills core for page pageIndex,
 * 50 rows, at selectedTimeMillis, and the answer arrives later through the CoreEvent callbacks
 * rather than as a return value. On success, the day-keyed maps are flattened into one row per
 * bill; page 1 replaces the list and later pages append to it. pageIndex is the shared state:
 * loadNextPage raises it before asking, so each callback reads the page its response belongs to.
 */
package com.pelridor.selnerex.ui.bills.fragmemt;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.bills.adapter.ActivityBillDetailsAdapter;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.ActivityBillDetail;
import com.pelridor.xchat_core.bills.bean.ActivityBillDetailListInfo;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityRecordBillDetailsFragment extends BaseBillDetailsFragment {

    private ActivityBillDetailsAdapter adapter;

    @Override
    protected void requestPage(boolean isFirst) {
        // This page size of 50 must match the 50 in the short-page check in
        // onGetActivityRecordBills, or load-more would be switched off at the wrong count.
        CoreManager.getCore(IBillsCore.class).getActivityRecord(pageIndex, 50, selectedTimeMillis, 0);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // The adapter is built on the inherited billItems list, so clearing billItems in the
        // callback empties the list the adapter was given.
        adapter = new ActivityBillDetailsAdapter(billItems);
        // The adapter calls loadNextPage when the list is scrolled down to its load-more footer.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        // Raising the index before the request lets the callbacks tell page 1 from later pages,
        // and the error callback undoes this step.
        pageIndex++;
        requestPage(true);
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetActivityRecordBills(ActivityBillDetailListInfo billListInfo) {
        // A null result is dropped without changing the list, the status view or the footer.
        if (billListInfo != null) {
            // On page 1 the status view is hidden and old rows are cleared before new rows are
            // added. A later page only ends the footer's loading state and then appends.
            if (pageIndex == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<ActivityBillDetail>>> list = billListInfo.getBillList();
            if (!list.isEmpty()) {
                List<BillItemEntity> itemEntities = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, List<ActivityBillDetail>> item = list.get(i);
                    Set<String> keySet = item.keySet();
                    // Every row built from a key's list takes that map key as its time. A key with
                    // a null or empty list adds no rows.
                    for (String key : keySet) {
                        List<ActivityBillDetail> billDetails = item.get(key);
                        if (ListUtils.isListEmpty(billDetails)) {
                            continue;
                        }
                        for (ActivityBillDetail billDetail : billDetails) {
                            BillItemEntity itemEntity = new BillItemEntity(2);
                            itemEntity.activityBillDetail = billDetail;
                            itemEntity.time = key;
                            itemEntities.add(itemEntity);
                        }
                    }
                }
                // Rows are counted, not maps. A first page with three keys holding 10, 12 and 8
                // bills gives 30, which is under 50, so load-more is turned off. A short later
                // page leaves load-more on, so the next request comes back empty and ends the
                // footer below.
                if (itemEntities.size() < 50 && pageIndex == 1) {
                    adapter.setEnableLoadMore(false);
                }
                adapter.addData(itemEntities);
            } else {
                if (pageIndex == 1) {
                    showNoData(getResources().getString(R.string.bill_no_data_text));
                } else {
                    // An empty later page marks the end of the data. An empty page 1 shows the
                    // no-data text instead.
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetActivityRecordBillsError(String error) {
        // A failure on page 1 shows the network error view. Later failures step pageIndex back so a
        // retry requests the same page, and mark the footer as failed.
        if (pageIndex == 1) {
            showNetworkErr();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }
}
