package com.pelridor.xchat_core.im.login;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

/**
 * Logs the account in to the IM server (NIM's AuthService); the outcome goes to IIMLoginClient,
 * with isReLogin passed on so that a room can rejoin after a re-login. A kick-out that the IM
 * reports (another device logged the account in) goes to IIMLoginClient.onKickedOut, and the IM
 * session ends with the account's logout.
 */
public class IMLoginCoreImpl extends AbstractBaseCore implements IIMLoginCore {

    public IMLoginCoreImpl() {
        CoreManager.bindClient(this);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus((Observer<StatusCode>) code -> {
            if (code == StatusCode.KICKOUT) {
                notifyClients(IIMLoginClient.class, "onKickedOut", code);
            }
        }, true);
    }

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

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        NIMClient.getService(AuthService.class).logout();
    }
}
