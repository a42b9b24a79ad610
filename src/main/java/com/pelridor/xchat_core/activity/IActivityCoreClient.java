/*
 * Listener contract for lottery activity pushes; the constant names the method so notifyClients
 * can invoke it by string.
 */
package com.pelridor.xchat_core.activity;

import com.pelridor.xchat_core.activity.bean.LotteryInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IActivityCoreClient extends CoreClient {
    String METHOD_ON_RECEIVE_LOTTERY_ACTIVITY = "onReceiveLotteryActivity";

    void onReceiveLotteryActivity(LotteryInfo lotteryInfo);
}
