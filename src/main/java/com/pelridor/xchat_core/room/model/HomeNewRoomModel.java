/*
 * Fetches two paged room lists for the home screen, both with a fixed page size of 20. getMoraList
 * relies on the inherited getRequest helper. reqNewRoom calls OkHttpManager itself and adapts the
 * NewHomeInfo reply into the caller's simpler CallBack of a room list.
 */
package com.pelridor.xchat_core.room.model;

import androidx.annotation.NonNull;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.home.NewHomeInfo;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;

import java.util.List;
import java.util.Map;

public class HomeNewRoomModel extends BaseMvpModel {

    public HomeNewRoomModel() {
    }

    /**
     * gameType is sent as a number string next to the page number, while the page size is fixed at
     * 20 rather than supplied by the caller.
     */
    public void getMoraList(int pageNum, int gameType, HttpRequestCallBack<List<HomeRoom>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("gameType", String.valueOf(gameType));
        params.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.getMoraList(), params, callBack);
    }


    public void reqNewRoom(int pageNum, String country, @NonNull final CallBack<List<HomeRoom>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(20));
        params.put("country", country);
        OkHttpManager.getInstance().getRequest(UriProvider.getHomeNewRoom(), params, new HttpRequestCallBack<NewHomeInfo>() {
            @Override
            public void onSuccess(String message, NewHomeInfo response) {
                // A successful call with no body is reported as failure code -1, keeping the
                // server's message, so callers never receive a null response object.
                if (null == response) {
                    callBack.onFail(-1, message);
                } else {
                    // Page 1 and later pages both hand over response.getListRoom() unchanged, so
                    // any merging of pages happens in the caller.
                    if (pageNum == 1) {
                        callBack.onSuccess(response.getListRoom());
                    } else {
                        callBack.onSuccess(response.getListRoom());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport or server failures keep their original code, which lets callers tell
                // them apart from the -1 used for an empty body.
                callBack.onFail(code, msg);
            }
        });
    }
}
