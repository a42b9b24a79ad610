package com.pelridor.xchat_core.player;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IPlayerCoreClient extends CoreClient {

    void onMusicStop();
}
