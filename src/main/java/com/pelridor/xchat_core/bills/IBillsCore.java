package com.pelridor.xchat_core.bills;

import com.pelridor.xchat_framework.coremanager.Core;

/**
 * <p> Bills of the user by page and month; results come through IBillsCoreClient</p>
 */
public interface IBillsCore extends Core {

    void getChargeBills(int pageNo, int pageSize, long time, int type);

    void getRechargeBills(int pageNo, int pageSize, long time);

    void getGameBills(int pageNo, int pageSize, long time, int type);

    void getActivityRecord(int pageNo, int pageSize, long time, int type);

    void getGiftExpendBills(int pageNo, int pageSize, long time, int type);
}
