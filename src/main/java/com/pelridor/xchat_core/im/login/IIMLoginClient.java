/*
 * Declares the login events a client may receive.
 */
package com.pelridor.xchat_core.im.login;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IIMLoginClient extends CoreClient {

    /**
     * Receives the exception's localized message, not the exception itself.
     */
    void onImLoginException(String errorMsg);

    /**
     * Receives the code that NIM passes to onFailed.
     */
    void onImLoginFail(int errorCode);

    void onImLoginFaith(String faith);

    void onImLoginNetBroken(String errorCode);

    /**
     * isImReLogin is the isReLogin that was passed to IIMLoginCore.login.
     */
    void onImLoginSuccess(LoginInfo loginInfo, boolean isImReLogin);

    /**
     * IMLoginCoreImpl sends this only for StatusCode.KICKOUT.
     */
    void onKickedOut(StatusCode code);
}
