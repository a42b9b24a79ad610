package com.pelridor.xchat_core.im.friend;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IIMFriendCoreClient extends CoreClient {

    void addBlackListSuccess(String account);

    void removeBlackListSuccess();
}
