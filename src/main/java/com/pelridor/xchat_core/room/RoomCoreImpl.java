/*
 * Sends requests for the user's own room and for room goods over OkHttpManager, and reports each
 * outcome to IRoomCoreClient listeners by method name through notifyClients. Most calls start from
 * getDefaultParams, which adds the uid and the login ticket from IAuthCore to the common
 * parameters. Server error codes choose the path of a failure: 1500 on openRoom means the room is
 * already open, and 10062 on a purchase goes to ICommonClient as a recharge prompt instead of the
 * room client. cpUpMic and addMessages do no HTTP and hand chat room messages to the IM layer. The
 * class keeps no state of its own between calls.
 */
package com.pelridor.xchat_core.room;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.common.ICommonClient;
import com.pelridor.xchat_core.im.custom.bean.RoomCPUpMicAttachment;
import com.pelridor.xchat_core.im.room.IIMRoomCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.queue.bean.RoomGameRank;
import com.pelridor.xchat_core.user.bean.RoomBackground;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

/**
 * The user's own room and the room goods, from the server; the results go to IRoomCoreClient.
 */
public class RoomCoreImpl extends AbstractBaseCore implements IRoomCore {
    /** The server's code for a room that is open already. */
    private static final int CODE_ROOM_ALREADY_OPENED = 1500;
    /** The server's code for too little gold. */
    private static final int CODE_NEED_RECHARGE = 10062;

    /**
     * Each call builds a new map from CommonParamUtil, adds uid and the current login ticket, and
     * returns it to be extended with the request's own fields.
     */
    private Map<String, String> getDefaultParams(long uid) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        return params;
    }

    @Override
    public void openRoom(long uid, int type) {
        Map<String, String> params = getDefaultParams(uid);
        params.put("type", String.valueOf(type));
        // A success with a null body still counts as failure, and clients get the server's message
        // through onOpenRoomFail.
        OkHttpManager.getInstance().doPostRequest(UriProvider.openRoom(), params, new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                if (response != null) {
                    notifyClients(IRoomCoreClient.class, "onOpenRoom", response);
                } else {
                    notifyClients(IRoomCoreClient.class, "onOpenRoomFail", message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 1500 gets its own callback with no arguments, so the UI can move into the
                // open room instead of showing an error.
                if (code == CODE_ROOM_ALREADY_OPENED) {
                    notifyClients(IRoomCoreClient.class, "onAlreadyOpenedRoom");
                } else {
                    notifyClients(IRoomCoreClient.class, "onOpenRoomFail", msg);
                }
            }
        });
    }

    @Override
    public void closeRoomInfo(String uid) {
        // The uid comes as a string and is parsed first; a non-numeric value throws
        // NumberFormatException here, before any request is sent.
        Map<String, String> params = getDefaultParams(Long.parseLong(uid));
        OkHttpManager.getInstance().doPostRequest(UriProvider.closeRoom(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IRoomCoreClient.class, "onCloseRoomInfo");
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IRoomCoreClient.class, "onCloseRoomInfoFail", msg);
            }
        });
    }

    @Override
    public void closeOrOpenRoomScreen(String roomId, final boolean open) {
        // The request is always made as the logged-in user from IAuthCore, whoever owns roomId.
        Map<String, String> params = getDefaultParams(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("roomId", roomId);
        // The flag goes as the text "true" or "false", and the same value is echoed to
        // onCloseRoomScreen on success.
        params.put("screen", String.valueOf(open));
        OkHttpManager.getInstance().doPostRequest(UriProvider.closeRoomScreen(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IRoomCoreClient.class, "onCloseRoomScreen", open);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void requestRoomInfo(long uid, final int pageType) {
        // Builds its parameters by hand rather than through getDefaultParams, because it also adds
        // visitorUid, the logged-in user who is viewing the room of uid.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("visitorUid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomInfo(), params, new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                // pageType is captured as final so the callback can hand it back with the result.
                notifyClients(IRoomCoreClient.class, "onGetRoomInfo", response, pageType);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IRoomCoreClient.class, "onGetRoomInfoFail", msg, pageType);
            }
        });
    }

    @Override
    public void getUserRoom(long uid, OkHttpManager.MyCallBack<ServiceResult<RoomInfo>> callBack) {
        // Sends only the common parameters and uid, with no ticket, and passes the raw
        // ServiceResult straight to the caller's callback.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(uid));
        OkHttpManager.getInstance().getRequest(UriProvider.getUserRoom(), params, callBack);
    }

    @Override
    public void getUserRoom(long uid) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(uid));
        OkHttpManager.getInstance().getRequest(UriProvider.getUserRoom(), params, new HttpRequestCallBack<RoomInfo>() {
            @Override
            public void onSuccess(String message, RoomInfo response) {
                // The results go out under the names onGetUserRoom and onGetUserRoomFail.
                notifyClients(IRoomCoreClient.class, "onGetUserRoom", response);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IRoomCoreClient.class, "onGetUserRoomFail", msg);
            }
        });
    }

    @Override
    public void getRoomGameRankList(long uid, long roomId) {
        Map<String, String> params = getDefaultParams(uid);
        params.put("roomId", String.valueOf(roomId));
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomGameRankList(), params, new HttpRequestCallBack<List<RoomGameRank>>() {
            @Override
            public void onSuccess(String message, List<RoomGameRank> response) {
                notifyClients(IRoomCoreClient.class, "onGetRoomGameList", response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure is reported under the name onGetRoomConsumeListFail, the name
                // IRoomCoreClient declares for it.
                notifyClients(IRoomCoreClient.class, "onGetRoomConsumeListFail", msg);
            }
        });
    }

    @Override
    public void buyRoomBgShop(long uid, final int backgroundId) {
        Map<String, String> params = getDefaultParams(uid);
        // The background id is sent as rbId, the same key useRoomBg uses.
        params.put("rbId", String.valueOf(backgroundId));
        OkHttpManager.getInstance().doPostRequest(UriProvider.buyRoomBgList(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IRoomCoreClient.class, "onRoomBgBuy", backgroundId);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 10062 means the user does not have enough gold, so the prompt goes to
                // ICommonClient and the room client gets no failure call.
                if (code == CODE_NEED_RECHARGE) {
                    notifyClients(ICommonClient.class, ICommonClient.METHOD_ON_RECIEVE_NEED_RECHARGE);
                } else {
                    notifyClients(IRoomCoreClient.class, "onRoomBgBuyFail", msg);
                }
            }
        });
    }

    @Override
    public void useRoomBg(long uid, final int backgroundId) {
        Map<String, String> params = getDefaultParams(uid);
        params.put("rbId", String.valueOf(backgroundId));
        OkHttpManager.getInstance().doPostRequest(UriProvider.useRoomBg(), params, new HttpRequestCallBack<RoomBackground>() {
            @Override
            public void onSuccess(String message, RoomBackground response) {
                // When the server returns no body, a RoomBackground with only the requested id is
                // built, so onRoomUseBg always receives an object with the id set.
                if (response == null) {
                    response = new RoomBackground();
                    response.setId(backgroundId);
                }
                notifyClients(IRoomCoreClient.class, "onRoomUseBg", response);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IRoomCoreClient.class, "onRoomUseBgFail", msg);
            }
        });
    }

    @Override
    public void buyFloatView(long uid, final int floatViewId) {
        Map<String, String> params = getDefaultParams(uid);
        // Float views are sent under the key id, unlike backgrounds, which use rbId.
        params.put("id", String.valueOf(floatViewId));
        OkHttpManager.getInstance().doPostRequest(UriProvider.buyFloatViewList(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IRoomCoreClient.class, "onFloatViewBuy", floatViewId);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == CODE_NEED_RECHARGE) {
                    notifyClients(ICommonClient.class, ICommonClient.METHOD_ON_RECIEVE_NEED_RECHARGE);
                } else {
                    notifyClients(IRoomCoreClient.class, "onFloatViewBuyError", msg);
                }
            }
        });
    }

    @Override
    public void useFloatView(long uid, final int floatViewId) {
        Map<String, String> params = getDefaultParams(uid);
        params.put("id", String.valueOf(floatViewId));
        OkHttpManager.getInstance().doPostRequest(UriProvider.useFloatViewList(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IRoomCoreClient.class, "onFloatViewUse");
            }

            @Override
            public void onFailure(int code, String msg) {
                // -1 means taking the float view off, so that failure goes to nonFloatViewUseError
                // and a failure to put one on goes to onFloatViewError.
                if (floatViewId == -1) {
                    notifyClients(IRoomCoreClient.class, "nonFloatViewUseError", msg);
                } else {
                    notifyClients(IRoomCoreClient.class, "onFloatViewError", msg);
                }
            }
        });
    }

    @Override
    public void cpUpMic(RoomCPUpMicAttachment attachment) {
        // With no current room there is no room id to address, so nothing is sent.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // The attachment becomes a custom chat room message for the current room's id and goes out
        // through IIMRoomCore.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment);
        CoreManager.getCore(IIMRoomCore.class).sendMessage(message);
    }

    @Override
    public void addMessages(ChatRoomMessage message) {
        // Hands the message to IMNetEaseManager for the public screen; no server request is made.
        IMNetEaseManager.get().addMessages(message);
    }
}
