/*
 * Client interface holding two callback method names, for a first-chat check result and its
 * failure.
 */
package com.pelridor.xchat_core.nim;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface INimMsgCoreClient extends CoreClient {

    String METHOD_CHECK_FIRST_CHAT = "onCheckFirstChat";
    String METHOD_CHECK_FIRST_CHAT_FAIL = "onCheckFirstChatFail";
}
