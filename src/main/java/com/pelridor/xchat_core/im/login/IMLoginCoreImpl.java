package com.pelridor.xchat_core.im.login;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

/**
 * Logs the account in to the IM server (NIM's AuthService); the outcome goes to IIMLoginClient,
 * with isReLogin passed on so that a room can rejoin after a re-login.
 */
public class IMLoginCoreImpl extends AbstractBaseCore implements IIMLoginCore {

    @Override
    public void login(String account, String token, final boolean isReLogin) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                notifyClients(IIMLoginClient.class, "onImLoginSuccess", loginInfo, isReLogin);
            }

            @Override
            public void onFailed(int code) {
                notifyClients(IIMLoginClient.class, "onImLoginFail", code);
            }

            @Override
            public void onException(Throwable exception) {
                notifyClients(IIMLoginClient.class, "onImLoginException", exception.getLocalizedMessage());
            }
        });
    }
}
