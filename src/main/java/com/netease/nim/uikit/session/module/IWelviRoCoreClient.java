package com.netease.nim.uikit.session.module;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IWelviRoCoreClient extends CoreClient {

    /**
     * String passed to CoreManager.notifyClients to reach onWelviRoJoin; it must match the
     * method name.
     */
    String onWelviRoJoin = "onWelviRoJoin";

    void onWelviRoJoin(long roomId);

}
