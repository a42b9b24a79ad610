/*
 * Implements the chat core by building a custom invite message locally and by sending HTTP
 * requests through OkHttpManager, most with the current uid and ticket from IAuthCore added to
 * CommonParamUtil's default parameters. Each request method turns HttpRequestCallBack results into
 * the caller's CallBack, sometimes mapping null or failure to a fixed answer. checkFirstChat also
 * caches the server's first-chat flag in MmkvPrefs per pair of users, so a stored false answer
 * stops later requests. The only instance state is the chat-page resume flag.
 */
package com.pelridor.xchat_core.nim;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.guild.GuildInfo;
import com.pelridor.xchat_core.home.NewcomerInfo;
import com.pelridor.xchat_core.im.custom.bean.InviteAnchorAttachment;
import com.pelridor.xchat_core.im.friend.IIMFriendCore;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.msg.FirstChatFlagInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.HashMap;
import java.util.Map;

import rankinglayout.AppConfig;

public class INimMsgCoreImpl extends AbstractBaseCore implements INimMsgCore {
    /**
     * Starts false and changes only through setChatPageResume.
     */
    private boolean chatPageIsResume;

    @Override
    public IMMessage buildInviteAnchorMessage(long targetUid, String guildAvatar, GuildInfo guildInfo) {
        // guildInfo must be non-null, since its getters are called below to fill the attachment.
        InviteAnchorAttachment attachment = new InviteAnchorAttachment(100029, 100029);
        attachment.setGuildAvatar(guildAvatar);
        attachment.setGuildId(guildInfo.getGuildId());
        attachment.setGuildName(guildInfo.getGuildName());
        attachment.setPresidentUid(guildInfo.getPresidentUid());
        // targetUid becomes the P2P session account, so the message is addressed to that user.
        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(targetUid), SessionTypeEnum.P2P, attachment);

        // A one-entry local extension records status 0 on the new message.
        Map<String, Object> map = new HashMap<>(1);
        map.put("status", 0);
        message.setLocalExtension(map);

        return message;
    }

    @Override
    public void setChatPageResume(boolean chatPageIsResume) {
        this.chatPageIsResume = chatPageIsResume;
    }

    @Override
    public boolean chatPageIsResume() {
        return chatPageIsResume;
    }

    @Override
    public void checkFirstChat(final String otherUid, final CallBack<FirstChatFlagInfo> callBack) {
        // Each early return below ends the call without invoking callBack, so callers must not
        // wait on it in these cases.
        if (AppConfig.isEmpty(otherUid, null)) {
            return;
        }
        final long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        // Read with otherUid and currentUid as key parts; once onSuccess below has stored false
        // for this pair, later calls stop at the next check without any request.
        boolean isChatFirstTime = MmkvPrefs.getKeyed(otherUid, currentUid, true);
        if (!isChatFirstTime) {
            return;
        }

        // Friends are never checked against the server.
        if (CoreManager.getCore(IIMFriendCore.class).isMyFriend(otherUid)) {
            return;
        }

        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("otherUid", otherUid);

        OkHttpManager.getInstance().getRequest(UriProvider.checkFirstChat(), param, new HttpRequestCallBack<FirstChatFlagInfo>() {
            @Override
            public void onSuccess(String message, FirstChatFlagInfo info) {
                // A null body neither updates the cache nor calls back.
                if (info == null) {
                    return;
                }
                // Caches the server's answer under the same keys read above; for example a false
                // answer for users 1001 and 2002 makes the next check for that pair return at the
                // local lookup.
                MmkvPrefs.putKeyed(otherUid, currentUid, info.isFirstChatFlag());
                callBack.onSuccess(info);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    @Override
    public void checkNewcomerTask(String otherUid, CallBack<NewcomerInfo> callBack) {
        // otherUid is not sent; it is used only to filter the response below and must be non-null
        // there.
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.guidanceBindInfo(), param, new HttpRequestCallBack<NewcomerInfo>() {
            @Override
            public void onSuccess(String message, NewcomerInfo newcomerInfo) {
                // Delivers the info only if it has tasks and its uid matches otherUid: with
                // otherUid "1001", a response for uid 1001 with one task is passed on, while uid
                // 1002 or an empty task list yields null.
                if (newcomerInfo != null && ListUtils.isNotEmpty(newcomerInfo.getTaskList())
                        && otherUid.equals(String.valueOf(newcomerInfo.getUid()))) {
                    callBack.onSuccess(newcomerInfo);
                } else {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are also reported as success with null, so callers cannot tell a
                // request error from a non-matching answer.
                callBack.onSuccess(null);
            }
        });
    }

    @Override
    public void firstChatReport(String otherUid) {
        // Silent on an empty otherUid; otherwise a fire-and-forget POST.
        if (AppConfig.isEmpty(otherUid, null)) {
            return;
        }
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();

        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("otherUid", otherUid);
        param.put("uid", String.valueOf(uid));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The cast gives the null argument a type for overload selection; no callback sees the
        // result.
        OkHttpManager.getInstance().doPostRequest(UriProvider.chatReport(), param, (HttpRequestCallBack) null);
    }

    @Override
    public void getChatUserInfo(String otherUid, final CallBack<UserInfo> callBack) {
        if (AppConfig.isEmpty(otherUid, null)) {
            return;
        }
        // otherUid must be a decimal number, or parseLong throws NumberFormatException before any
        // request.
        long uid = Long.parseLong(otherUid);
        CoreManager.getCore(IUserCore.class).requestUserInfo(uid, new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo info) {
                // A null user is routed through onFailure with code -1 and the server message, so
                // callers get one failure path.
                if (info == null) {
                    onFailure(-1, message);
                    return;
                }
                callBack.onSuccess(info);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    @Override
    public void praised(String likedUid, final CallBack<Boolean> callBack) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("type", String.valueOf(1));
        param.put("likedUid", likedUid);
        OkHttpManager.getInstance().doPostRequest(UriProvider.praise(), param, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onSuccess(String message, Boolean response) {
                // Reports true on any success, whatever the response body holds.
                callBack.onSuccess(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    @Override
    public void isPraised(String likedUid, final CallBack<Boolean> callBack) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("isLikeUid", likedUid);
        OkHttpManager.getInstance().getRequest(UriProvider.isLike(), param, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onSuccess(String message, Boolean response) {
                // A null body is read as not praised.
                callBack.onSuccess(null == response ? false : response);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    @Override
    public void getUserRoom(String uid, final CallBack<RoomInfo> callBack) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        // String.valueOf turns a null uid into the text "null" rather than throwing.
        param.put("uid", String.valueOf(uid));
        OkHttpManager.getInstance().getRequest(UriProvider.getUserRoom(), param, new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                // The room is passed through without a null check.
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    @Override
    public void joinGuild(long guildId, long presidentUid, HttpRequestCallBack<Object> callback) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("presidentUid", String.valueOf(presidentUid));
        param.put("guildId", String.valueOf(guildId));

        // The caller's callback gets the raw result directly, with no mapping.
        OkHttpManager.getInstance().doPostRequest(UriProvider.getGuildJoin(), param, callback);
    }
}
