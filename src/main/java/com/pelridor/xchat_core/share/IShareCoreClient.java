package com.pelridor.xchat_core.share;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IShareCoreClient extends CoreClient {

    void onShareH5(String data);

    void onShareH5Cancel();

    void onShareH5Fail();

    void onShareReport();
}
