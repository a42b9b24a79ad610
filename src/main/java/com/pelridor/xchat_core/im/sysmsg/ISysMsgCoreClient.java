/*
 * Callback contract for system-message listeners: an unread-count change and a received NIM
 * SystemMessage, each named by its METHOD_ constant.
 */
package com.pelridor.xchat_core.im.sysmsg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface ISysMsgCoreClient extends CoreClient {

    // 修改未读消息数
    String METHOD_ON_UNREAD_COUNT_CHANGE = "onUnreadCountChange";
    // 收到了系统消息
    String METHOD_ON_RECEIVE_SYSTEM_MSG = "onReceiveSystemMsg";


    void onUnreadCountChange(Integer unreadCount);

    void onReceiveSystemMsg(SystemMessage message);
}
