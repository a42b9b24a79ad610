/*
 * Requests a page of broadcast history with one GET call. The page is selected by lastId and
 * pageSize, and the typed callback is handed to OkHttpManager.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.home.HomeBroadcast;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

public class HomeBroadcastModel extends BaseMvpModel {


    /**
     * 历史播报查询
     */
    public void reqBroadcastList(long lastId, int pageSize, OkHttpManager.MyCallBack<ServiceResult<List<HomeBroadcast>>> callBack) {

        // Unlike the sibling models, this one builds its parameters with the inherited
        // getDefaultParams from BaseMvpModel.
        Map<String, String> params = getDefaultParams();
        // lastId and pageSize are passed as given, with no range check, so negative or zero values
        // reach the server unchanged.
        params.put("lastId", lastId + "");
        params.put("pageSize", pageSize + "");
        OkHttpManager.getInstance().getRequest(UriProvider.getBroadcastList(), params, callBack);


    }

}
