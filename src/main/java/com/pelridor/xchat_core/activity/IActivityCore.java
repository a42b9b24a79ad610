/*
 * Core-service contract declaring a single lottery-activity request.
 */
package com.pelridor.xchat_core.activity;

import com.pelridor.xchat_framework.coremanager.Core;

public interface IActivityCore extends Core {

    void requestLotteryActivity();
}
