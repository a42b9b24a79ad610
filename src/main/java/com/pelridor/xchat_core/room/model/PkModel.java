/*
 * Wraps the room's server calls for a turntable, a hosted game and PK battles, and holds no state
 * of its own. Most methods read the current room from AvRoomDataManager and add its uid, and often
 * its id, to the default parameters. They then send a GET or POST through the OkHttpManager
 * singleton, and the caller's callback receives the response. Methods that need a room return
 * early when none is set, so no request goes out and the callback is never called. The PK list, PK
 * create-info and game-close calls need no current room.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.result.PkCreateInfo;
import com.pelridor.xchat_core.result.PkDetails;
import com.pelridor.xchat_core.result.PkListResult;
import com.pelridor.xchat_core.result.RoomOnlineMember;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

public class PkModel extends BaseMvpModel{

    /**
     * Sends a GET with only the room owner's uid. If getCurrentRoomInfo returns null, the method
     * returns without a request and without calling the callback. The same rule holds for every
     * method here that reads the current room.
     */
    public void getTurntableInit(OkHttpManager.MyCallBack callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getTurntableInit(), params, callback);
    }

    /**
     * Like getTurntableInit, but the GET also carries roomId, so both the owner uid and the room
     * id reach the server.
     */
    public void getTurntableInfo(OkHttpManager.MyCallBack callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().getRequest(UriProvider.getTurntableInfo(), params, callback);
    }

    /**
     * closeTurntable, startTurntable and joinTurntable build the same two room parameters and POST
     * them. Only the UriProvider endpoint differs between them.
     */
    public void closeTurntable(OkHttpManager.MyCallBack callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.closeTurntable(), params, callback);
    }

    public void startTurntable(OkHttpManager.MyCallBack callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.startTurntable(), params, callback);
    }

    public void joinTurntable(OkHttpManager.MyCallBack callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.joinTurntable(), params, callback);
    }

    /**
     * Each argument is turned into text with String.valueOf, so gold 100, people 5 and sign true
     * go out as "100", "5" and "true". Both room keys are added after them.
     */
    public void addTurntable(int gold, int people, boolean sign, OkHttpManager.MyCallBack callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("gold", String.valueOf(gold));
        params.put("sign", String.valueOf(sign));
        params.put("people", String.valueOf(people));
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.addTurntable(), params, callback);
    }

    /**
     * Unlike the methods above, the room id comes from the caller and there is no current-room
     * check, so this request goes out even when no room is set. The uid comes from
     * getCurrentUserId and gameType is fixed to "1".
     */
    public void gameAdminClose(long roomId, HttpRequestCallBack<Object> callback) {
        Map<String, String> params = getDefaultParams();
        params.put("uid", String.valueOf(getCurrentUserId()));
        params.put("roomId", String.valueOf(roomId));
        params.put("gameType", "1");
        OkHttpManager.getInstance().doPostRequest(UriProvider.gameAdminClose(), params, callback);
    }

    /**
     * The URL is built from JAVA_WEB_URL plus a fixed path rather than from a UriProvider getter.
     * The gameMark value is hard-coded, so this call only ever asks about that one game.
     */
    public void getLudoGameInfo(OkHttpManager.MyCallBack callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        params.put("gameMark", "game.ludo");
        OkHttpManager.getInstance().getRequest(UriProvider.JAVA_WEB_URL + "/game/sud/info", params, callback);
    }


    /**
     * Needs no room, so only the default parameters are sent and the request always goes out.
     */
    public void reqPkList(final OkHttpManager.MyCallBack<ServiceResult<PkListResult>> callBack) {
        OkHttpManager.getInstance().getRequest(UriProvider.getReqPkList(), getDefaultParams(), callBack);
    }

    /**
     * Sends only roomUid, not roomId, so the PK detail lookup is keyed on the room owner.
     */
    public void getPkDetails(OkHttpManager.MyCallBack<ServiceResult<PkDetails>> callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.reqPkDetail(), params, callBack);
    }

    /**
     * Like reqPkList, this needs no current room and sends only the default parameters.
     */
    public void reqPkCreateInfo(OkHttpManager.MyCallBack<ServiceResult<PkCreateInfo>> callBack) {
        OkHttpManager.getInstance().getRequest(UriProvider.getReqPkCreateInfo(), getDefaultParams(), callBack);
    }

    /**
     * POSTs the chosen time and gift values, together with the current room's owner uid, to create
     * a PK.
     */
    public void pkCreateInfo(int gift, int time, OkHttpManager.MyCallBack<ServiceResult<String>> callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("time", String.valueOf(time));
        params.put("gift", String.valueOf(gift));
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.pkCreateInfo(), params, callBack);
    }

    /**
     * Two uids go out: the caller's pkRoomUId under "pkRoomUid" and the current room's owner under
     * "roomUid".
     */
    public void joinPk(final long pkRoomUId, final OkHttpManager.MyCallBack<ServiceResult<String>> callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("pkRoomUid", String.valueOf(pkRoomUId));
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.pkJoin(), params, callBack);
    }

    /**
     * The members online in the current room, without leaveUid (a user leaving, or empty).
     */
    public void getRoomOnlineList(String leaveUid, HttpRequestCallBack<List<RoomOnlineMember>> callBack) {
        // The room type comes from RoomInfo.getType on the current room, not from
        // AvRoomDataManager.getCurrentRoomType. leaveUid is put into the map exactly as passed.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("leaveUid", leaveUid);
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomType", String.valueOf(roomInfo.getType()));
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomOnlineMembers(), params, callBack);
    }
}
