package com.pelridor.xchat_core.room.face;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IFaceCoreClient extends CoreClient {

    void onUnzipSuccess();

    void shouldReloadFaceOrEffect();
}
