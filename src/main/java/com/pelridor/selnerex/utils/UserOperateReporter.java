/*
 * Posts one user action, given by type and position, to the user-operation endpoint along with the
 * common parameters and the current uid and ticket.
 */
package com.pelridor.selnerex.utils;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

/**
 * 用户操作上报工具类
 */
public class UserOperateReporter {

    public static void reportUserOperate(int type, int position) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        // uid and ticket are read from the auth core at call time, so whatever it holds then is
        // sent.
        param.put("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid() + "");
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        param.put("type", type + "");
        param.put("position", position + "");

        // Both callbacks ignore their input, so the caller gets no result and a failed post is not
        // retried.
        OkHttpManager.getInstance().doPostRequest(UriProvider.newUserOperate(), param, new OkHttpManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                if (response != null && response.isSuccess()) {
                }
            }
        });
    }

}
