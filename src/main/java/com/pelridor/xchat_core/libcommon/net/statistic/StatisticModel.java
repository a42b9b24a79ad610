/*
 * Posts statistics parameters as a request to the given URL through the shared OkHttpManager
 * instance, and reports the outcome through the SafeJson-typed callback.
 */
package com.pelridor.xchat_core.libcommon.net.statistic;

import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_framework.util.util.SafeJson;

import java.util.Map;

public class StatisticModel {

    public void sendStatisticToService(String url, Map<String, String> params, OkHttpManager.MyCallBack<SafeJson> callBack) {
        OkHttpManager.getInstance().doPostRequest(url, params, callBack);
    }
}
