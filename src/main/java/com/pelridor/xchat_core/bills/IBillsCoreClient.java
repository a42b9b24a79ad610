/*
 * Callbacks a bill screen implements to hear bill results: activity records and game expend lists
 * arrive parsed, and each Error callback carries only a message string. Charge, expend, income and
 * recharge bills have just their error callback here.
 */
package com.pelridor.xchat_core.bills;

import com.pelridor.xchat_core.bills.bean.ActivityBillDetailListInfo;
import com.pelridor.xchat_core.bills.bean.GameExpendListInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IBillsCoreClient extends CoreClient {

    void onGetActivityRecordBills(ActivityBillDetailListInfo billListInfo);

    void onGetActivityRecordBillsError(String error);

    void onGetChargeBillsError(String error);

    void onGetExpendBillsError(String error);

    void onGetGameExpendBills(GameExpendListInfo billListInfo);

    void onGetGameExpendBillsError(String error);

    void onGetIncomeBillsError(String error);

    void onGetRechargeBillsError(String error);
}
