/*
 * Loads recharge bills for selectedTimeMillis in pages of 50 through the bills core, which reports
 * back to the CoreEvent callbacks here. The success callback turns each time-keyed map into one
 * list row per bill; page 1 replaces what was shown and later pages append. pageIndex links the
 * steps: loadNextPage raises it before asking, the callbacks branch on whether it is 1, and the
 * error callback lowers it so the failed page can be asked for again.
 */
package com.pelridor.selnerex.ui.bills.fragmemt;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.bills.adapter.RechargeAdapter;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.RechargeInfo;
import com.pelridor.xchat_core.bills.bean.RechargeListInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 收支管理/账单详情
 */
public class RedBillDetailsFragment extends BaseBillDetailsFragment {

    private RechargeAdapter adapter;

    @Override
    protected void requestPage(boolean isFirst) {
        // Unlike the other bill requests, this call takes no argument after selectedTimeMillis.
        // Its page size of 50 must match the 50 checked in onGetRechargeBills.
        CoreManager.getCore(IBillsCore.class).getRechargeBills(pageIndex, 50, selectedTimeMillis);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // billItems is both the fragment's list and the adapter's data, so the page-1 clear also
        // empties the adapter.
        adapter = new RechargeAdapter(billItems);
        // When the footer is scrolled into view, the adapter calls loadNextPage.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        // Raising the index first means the callbacks know which page they are handling, and an
        // error can undo it by one.
        pageIndex++;
        requestPage(true);
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetRechargeBills(RechargeListInfo billListInfo) {
        // A null result is ignored; neither the rows nor the footer change.
        if (billListInfo != null) {
            // For page 1 the status view is hidden and existing rows are removed. For later pages
            // the footer's loading state is ended before appending.
            if (pageIndex == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<RechargeInfo>>> list = billListInfo.getBillList();
            if (!list.isEmpty()) {
                List<BillItemEntity> itemEntities = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, List<RechargeInfo>> item = list.get(i);
                    Set<String> keySet = item.keySet();
                    // Each recharge under a key becomes a row whose time is that key. Keys with a
                    // null or empty list are passed over.
                    for (String key : keySet) {
                        List<RechargeInfo> billDetails = item.get(key);
                        if (ListUtils.isListEmpty(billDetails)) {
                            continue;
                        }
                        for (RechargeInfo rechargeInfo : billDetails) {
                            BillItemEntity itemEntity = new BillItemEntity(2);
                            itemEntity.rechargeInfo = rechargeInfo;
                            itemEntity.time = key;
                            itemEntities.add(itemEntity);
                        }
                    }
                }
                // The total counts recharges across every key. A first page of 8 and 5 gives 13,
                // under 50, so load-more is switched off. A short later page leaves it on until a
                // request returns no maps.
                if (itemEntities.size() < 50 && pageIndex == 1) {
                    adapter.setEnableLoadMore(false);
                }
                adapter.addData(itemEntities);
            } else {
                if (pageIndex == 1) {
                    showNoData(getResources().getString(R.string.bill_no_data_text));
                } else {
                    // No maps on a later page ends the footer. On page 1 the no-data text is shown
                    // instead.
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetRechargeBillsError(String error) {
        // Page 1 errors show the network error view. Later errors step pageIndex back so a retry
        // requests the same page, and mark the footer as failed.
        if (pageIndex == 1) {
            showNetworkErr();
        } else {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }
}
