/*
 * Callback interface on the CoreClient base for two events: a recharge is needed, and web content
 * needs refreshing.
 */
package com.pelridor.xchat_core.common;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * <p> 通用回调 </p>
 */
public interface ICommonClient extends CoreClient {

    String METHOD_ON_RECIEVE_NEED_RECHARGE = "onRecieveNeedRecharge";
    String METHOD_ON_RECIEVE_NEED_REFRESH_WEBVIEW = "onRecieveNeedRefreshWebView";

    void onRecieveNeedRecharge();

    /**
     * 需要刷新H5的消息
     */
    void onRecieveNeedRefreshWebView();
}
