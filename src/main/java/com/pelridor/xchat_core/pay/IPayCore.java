/*
 * Declares wallet operations: loading a user's wallet, checking first-recharge status, reading the
 * current wallet and deducting gold.
 */
package com.pelridor.xchat_core.pay;

import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.coremanager.Core;

public interface IPayCore extends Core {

    void getWalletInfo(long uid);

    void getFirstRechargeStatus();

    WalletInfo getCurrentWalletInfo();

    void minusGold(int value);
}
