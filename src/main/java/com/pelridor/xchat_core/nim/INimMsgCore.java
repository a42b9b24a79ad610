/*
 * Contract for chat-related operations registered as a framework Core: building a custom invite
 * message, lookups and reports that answer through callbacks, and a page-resume flag.
 * INimMsgCoreImpl implements it with HTTP requests.
 */
package com.pelridor.xchat_core.nim;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.guild.GuildInfo;
import com.pelridor.xchat_core.home.NewcomerInfo;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.msg.FirstChatFlagInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.Core;

public interface INimMsgCore extends Core {
    /**
     * INimMsgCoreImpl uses the first argument as the P2P session account of the message, not as a
     * guild id.
     */
    IMMessage buildInviteAnchorMessage(long guildId, String avatar, GuildInfo guildInfo);

    void checkNewcomerTask(String otherUid, CallBack<NewcomerInfo> callBack);

    void checkFirstChat(String otherUid, CallBack<FirstChatFlagInfo> callBack);

    void firstChatReport(String otherUid);

    void getChatUserInfo(String otherUid, CallBack<UserInfo> callBack);

    void praised(String likedUid, CallBack<Boolean> callBack);

    void isPraised(String likedUid, CallBack<Boolean> callBack);

    void getUserRoom(String uid, CallBack<RoomInfo> callBack);

    void joinGuild(long guildId, long presidentUid, HttpRequestCallBack<Object> callback);

    /**
     * Stores a flag that chatPageIsResume returns; nothing here sets it automatically.
     */
    void setChatPageResume(boolean resume);

    boolean chatPageIsResume();

}
