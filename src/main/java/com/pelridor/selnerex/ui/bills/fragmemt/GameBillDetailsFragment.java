/*
 * Presents game expense bills in pages of 50 for selectedTimeMillis, asking the bills core and
 * handling the reply in CoreEvent callbacks. On success, each map in the result, keyed by time, is
 * expanded into one row per bill; page 1 starts the list afresh while later pages add to it.
 * pageIndex is the state shared across the flow: it is raised by loadNextPage before each request,
 * read by both callbacks, and lowered by the error callback.
 */
package com.pelridor.selnerex.ui.bills.fragmemt;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.bills.adapter.GameBillsAdapter;
import com.pelridor.xchat_core.bills.IBillsCore;
import com.pelridor.xchat_core.bills.IBillsCoreClient;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.GameExpendInfo;
import com.pelridor.xchat_core.bills.bean.GameExpendListInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameBillDetailsFragment extends BaseBillDetailsFragment {

    private GameBillsAdapter adapter;

    @Override
    protected void requestPage(boolean isFirst) {
        // Keep this 50 in step with the 50 used in onGetGameExpendBills to detect a short first
        // page.
        CoreManager.getCore(IBillsCore.class).getGameBills(pageIndex, 50, selectedTimeMillis, 0);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // The adapter holds the inherited billItems list, so emptying billItems on page 1 empties
        // the adapter's rows too.
        adapter = new GameBillsAdapter(billItems);
        // The adapter triggers loadNextPage when the footer is reached.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        // The page number goes up before requesting, so the callbacks see which page the reply is
        // for.
        pageIndex++;
        requestPage(true);
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetGameExpendBills(GameExpendListInfo billListInfo) {
        // Nothing happens for a null result; the list and footer stay as they are.
        if (billListInfo != null) {
            // A first page clears the rows and hides the status view. A later page ends the
            // footer's loading state and then appends.
            if (pageIndex == 1) {
                hideStatus();
                billItems.clear();
                adapter.setNewData(billItems);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<GameExpendInfo>>> list = billListInfo.getBillList();
            if (!list.isEmpty()) {
                List<BillItemEntity> itemEntities = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, List<GameExpendInfo>> item = list.get(i);
                    Set<String> keySet = item.keySet();
                    // Every bill under a key becomes a row stamped with that key as its time. Null
                    // or empty lists are skipped.
                    for (String key : keySet) {
                        List<GameExpendInfo> billDetails = item.get(key);
                        if (ListUtils.isListEmpty(billDetails)) {
                            continue;
                        }
                        for (GameExpendInfo bill : billDetails) {
                            BillItemEntity itemEntity = new BillItemEntity(2);
                            itemEntity.gameExpendInfo = bill;
                            itemEntity.time = key;
                            itemEntities.add(itemEntity);
                        }
                    }
                }
                // Rows are totalled across keys. For example, 25 bills on the first page is under
                // 50, so load-more is disabled. A short later page keeps load-more active until a
                // reply comes back empty.
                if (itemEntities.size() < 50 && pageIndex == 1) {
                    adapter.setEnableLoadMore(false);
                }
                adapter.addData(itemEntities);
            } else {
                if (pageIndex == 1) {
                    showNoData(getResources().getString(R.string.bill_no_data_text));
                } else {
                    // An empty later page ends loading. An empty first page shows the no-data text
                    // instead.
                    adapter.loadMoreEnd(true);
                }
            }
        }
    }

    @CoreEvent(coreClientClass = IBillsCoreClient.class)
    public void onGetGameExpendBillsError(String error) {
        // A first-page error shows the network error view. Errors on later pages step pageIndex
        // back and fail the footer.
        if (pageIndex == 1) {
            showNetworkErr();
        } else {
            // Stepping back lets the footer's retry request the same page that failed.
            pageIndex--;
            adapter.loadMoreFail();
        }
    }
}
