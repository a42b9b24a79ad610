/*
 * Pages through gift expense bills for selectedTimeMillis, 50 at a time, using the bills core.
 * Answers come back asynchronously to the CoreEvent handlers below. The success handler builds one
 * row per bill from maps keyed by time, replacing the list on page 1 and appending on later pages.
 * pageIndex ties the steps together: loadNextPage increases it before requesting, the handlers
 * read it to pick first-page or later-page behaviour, and the error handler lowers it again.
 */
package com.pelridor.selnerex.ui.bills.fragmemt;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.bills.adapter.GiftExpendAdapter;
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

public class ExpenseBillDetailsFragment extends BaseBillDetailsFragment {

    private GiftExpendAdapter adapter;

    @Override
    protected void requestPage(boolean isFirst) {
        // The page size of 50 must stay equal to the 50 used in the short-first-page check in
        // onGetExpendBills.
        CoreManager.getCore(IBillsCore.class).getGiftExpendBills(pageIndex, 50, selectedTimeMillis, 0);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // billItems is handed to the adapter as its data, so clearing it on page 1 also clears the
        // rows the adapter shows.
        adapter = new GiftExpendAdapter(billItems);
        // The adapter calls loadNextPage when its load-more footer comes into view.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        // The increment happens before the request so the handlers can tell a first page from a
        // later one.
        pageIndex++;
        requestPage(true);
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetExpendBills(ExpendListInfo billListInfo) {
        // A null result is ignored, leaving the list and footer as they were.
        if (billListInfo != null) {
            // Page 1 hides the status view and empties the list before adding rows. Later pages
            // only finish the footer's loading and then append.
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
                    // Rows take their time from the map key. Keys whose list is null or empty
                    // produce no rows.
                    for (String key : keySet) {
                        List<ExpendInfo> billDetails = item.get(key);
                        if (ListUtils.isListEmpty(billDetails)) {
                            continue;
                        }
                        for (ExpendInfo chargeBillInfo : billDetails) {
                            BillItemEntity itemEntity = new BillItemEntity(2);
                            itemEntity.time = key;
                            itemEntity.mGiftExpendInfo = chargeBillInfo;
                            itemEntities.add(itemEntity);
                        }
                    }
                }
                // The test counts bills, not keys. A first page of 12 and 7 bills under two keys
                // totals 19, under 50, so no further pages are requested. A short later page
                // leaves load-more on until an empty response ends it.
                if (itemEntities.size() < 50 && pageIndex == 1) {
                    adapter.setEnableLoadMore(false);
                }
                adapter.addData(itemEntities);
            } else {
                if (pageIndex == 1) {
                    showNoData(getResources().getString(R.string.bill_no_data_text));
                } else {
                    // A later page with no bills ends the footer for good. Page 1 with no bills
                    // shows the no-data text.
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetExpendBillsError(String error) {
        // Page 1 errors show the network error view. Later pages step pageIndex back so a retry
        // asks for the same page, and mark the footer as failed.
        if (pageIndex == 1) {
            showNetworkErr();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }
}
