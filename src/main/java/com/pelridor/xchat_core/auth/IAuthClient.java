/*
 * Declares the auth callbacks that CoreManager clients receive: login and its failure, logout,
 * password change and its failure, a required login, and SMS code registration.
 */
package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_framework.coremanager.CoreClient;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IAuthClient extends CoreClient {

    void onLogin(AccountInfo accountInfo);

    void onLoginFail(int code, String error);

    void onLogout();

    void onModifyPsw();

    void onModifyPswFail(String msg);

    void onNeedLogin();

    void registerSmsCode();

    void registerSmsCodeFail(String msg);
}
