package com.pelridor.xchat_core.bills;

import com.pelridor.xchat_core.bills.bean.ActivityBillDetailListInfo;
import com.pelridor.xchat_core.bills.bean.ExpendListInfo;
import com.pelridor.xchat_core.bills.bean.GameExpendListInfo;
import com.pelridor.xchat_core.bills.bean.IncomeListInfo;
import com.pelridor.xchat_core.bills.bean.RechargeListInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IBillsCoreClient extends CoreClient {

    void onGetActivityRecordBills(ActivityBillDetailListInfo billListInfo);

    void onGetActivityRecordBillsError(String error);

    void onGetChargeBills(ExpendListInfo billListInfo);

    void onGetChargeBillsError(String error);

    void onGetExpendBills(ExpendListInfo billListInfo);

    void onGetExpendBillsError(String error);

    void onGetGameExpendBills(GameExpendListInfo billListInfo);

    void onGetGameExpendBillsError(String error);

    void onGetIncomeBills(IncomeListInfo incomeListInfo, boolean isLoadMore);

    void onGetIncomeBillsError(String error);

    void onGetRechargeBills(RechargeListInfo billListInfo);

    void onGetRechargeBillsError(String error);
}
