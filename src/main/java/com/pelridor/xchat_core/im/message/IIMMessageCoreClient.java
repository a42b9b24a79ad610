/*
 * Declares the callbacks for received P2P messages and for changes to recent contacts.
 */
package com.pelridor.xchat_core.im.message;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import java.util.List;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IIMMessageCoreClient extends CoreClient {

    /**
     * Receives a batch of messages together, as one list.
     */
    void onReceivePersonalMessages(List<IMMessage> imMessage);

    /**
     * Receives the changed recent contacts as a list.
     */
    void onReceiveRecentContactChanged(List<RecentContact> recentContacts);
}
