/*
 * Wraps the HTTP calls that fetch a user's room history, followed and joined rooms, and the hot
 * recommendation list, and that load or report new-user guide steps. Each method starts from the
 * base model's default parameters and adds its own fields. Results go back asynchronously through
 * the caller's HttpRequestCallBack.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.HomeInfo;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.home.InitNewUserInfo;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomHistoryResultInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.List;
import java.util.Map;

public class RoomHistoryModel extends BaseMvpModel {

    /**
     * Sends only the default parameters, so the server works out whose history to return from
     * them.
     */
    public void reqRoomHistory(HttpRequestCallBack<RoomHistoryResultInfo> callBack) {
        getRequest(UriProvider.getMyRoom(), getDefaultParams(), callBack);
    }

    /**
     * Page numbers are sent as strings under "pageNum" and "pageSize". The request goes straight
     * through the shared OkHttpManager rather than the base model's getRequest.
     */
    public void reqRoomFollow(int page, int pageSize, HttpRequestCallBack<List<HomeRoom>> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        OkHttpManager.getInstance().getRequest(UriProvider.getFollowRoom(), param, callBack);
    }

    public void reqRoomJoin(int page, int pageSize, HttpRequestCallBack<List<HomeRoom>> callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        OkHttpManager.getInstance().getRequest(UriProvider.getJoinRoom(), param, callBack);
    }

    public void loadNewUserShow(HttpRequestCallBack<InitNewUserInfo> callBack) {
        getRequest(UriProvider.getNewUserTips(), getDefaultParams(), callBack);
    }

    /**
     * 新手引导等接口进行的操作
     *
     * @param position 引导的位置
     */
    public void newUserTips(int type, int position) {
        Map<String, String> params = getDefaultParams();
        params.put("type", String.valueOf(type));
        params.put("position", String.valueOf(position));
        // No callback is passed, so the caller never learns whether the step was recorded.
        postRequest(UriProvider.newUserOperate(), params, (HttpRequestCallBack) null);
    }

    public void loadReCommendList(int page, HttpRequestCallBack<HomeInfo> callBack) {

        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(page));
        // The page size is fixed at 12, so callers choose only the page number.
        params.put("pageSize", String.valueOf(12));
        getRequest(UriProvider.getHomeHotList(), params, callBack);
    }


    public void requestRoomInfo(long roomId, HttpRequestCallBack<RoomInfo> callBack) {
        Map<String, String> params = getDefaultParams();
        // The room id is sent as "uid" and the current user as "visitorUid". The room type is read
        // from AvRoomDataManager when the call runs, so it follows whichever room is current at
        // that moment.
        params.put("uid", String.valueOf(roomId));
        params.put("visitorUid", String.valueOf(getCurrentUserId()));
        params.put("roomType", AvRoomDataManager.get().getCurrentRoomType() + "");
        getRequest(UriProvider.getRoomInfo(), params, callBack);
    }
}
