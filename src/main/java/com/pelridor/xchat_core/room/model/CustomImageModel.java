/*
 * Sends and fetches a user's custom "chart" value through OkHttpManager. Each request starts from
 * the common default parameters, then adds the uid and the current login ticket.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Map;

public class CustomImageModel extends RoomBaseModel {

    /**
     * 添加用户自定义
     * <p>
     * 修改用户自定义
     */
    public void uploadCustom(String uid, String chart, OkHttpManager.MyCallBack callBack) {
        // The ticket is read from the auth core on each call, so the request uses whichever login
        // is active at that moment.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", uid);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("chart", chart);
        // Upload uses a POST request.
        OkHttpManager.getInstance().doPostRequest(UriProvider.uploadCustom(), params, callBack);
    }

    /**
     * 获取用户自定义
     */
    public void customInformation(String uid, OkHttpManager.MyCallBack callBack) {
        Map<String, String> parmas = CommonParamUtil.getDefaultParam();
        parmas.put("uid", uid);
        parmas.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Fetching the value uses a GET request with the same uid and ticket parameters.
        OkHttpManager.getInstance().getRequest(UriProvider.customInformation(), parmas, callBack);
    }

}
