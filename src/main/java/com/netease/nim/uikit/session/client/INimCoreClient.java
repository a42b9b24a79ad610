/*
 * Core-manager client type holding the method-name string for the guild invitation event.
 */
package com.netease.nim.uikit.session.client;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface INimCoreClient extends CoreClient {

    String METHOD_ON_SEND_INVITE_GUILD_EVENT = "onInviteJoinGuild";

}
