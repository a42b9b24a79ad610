package com.pelridor.xchat_core.im.message;

import com.pelridor.xchat_framework.coremanager.Core;

/**
 * <p> Private (P2P) messages of the user</p>
 */
public interface IIMMessageCore extends Core {

    /**
     * Number of unread private messages.
     */
    int queryUnreadMsg();

    /**
     * Counts the unread voice-group (moment) notices and reports them to the clients.
     */
    void queryUnreadFindVoice();
}
