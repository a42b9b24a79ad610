/*
 * Manages the account session: restoring the saved login, password and third-party login,
 * registration, password reset and logout. Results reach IAuthClient listeners through
 * notifyClients with a method name. The current AccountInfo and TicketInfo live in fields, are
 * mirrored into the static AppConfig.currentUid and AppConfig.currentTicket, and are persisted
 * through DemoCache. A successful login stores the account and then calls requestTicket, which
 * hands the stored access token and the page type to AuthCoreImplExtKt.oauthTicket. logout clears
 * memory, AppConfig and the cache together.
 */
package com.pelridor.xchat_core.auth;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.R;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.behaviortype.SmsAuthType;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.result.LoginResult;
import com.pelridor.xchat_core.utils.DESUtils;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.StringUtils3;
import com.pelridor.xchat_framework.util.util.AppUtil;

import java.util.Map;

import rankinglayout.AppConfig;

public class AuthCoreImpl extends AbstractBaseCore implements IAuthCore {
    protected static final String TAG = "AuthCoreImpl";

    /**
     * The constructor and reset put an empty AccountInfo here (uid 0, no token) when there is no
     * account, and isLogin reads that as logged out.
     */
    protected AccountInfo currentAccountInfo;
    /**
     * Only the first entry of its ticket list is used, by the constructor and getTicket.
     */
    protected TicketInfo ticketInfo;


    /**
     * Restores the session from DemoCache at construction, so isLogin, getCurrentUid and getTicket
     * give saved values before any network call.
     */
    public AuthCoreImpl() {
        currentAccountInfo = DemoCache.readCurrentAccountInfo();
        ticketInfo = DemoCache.readTicketInfo();
        if (currentAccountInfo == null) {
            currentAccountInfo = new AccountInfo();
        }
        // An empty account has uid 0, so AppConfig.currentUid becomes 0 when nothing was saved.
        AppConfig.currentUid = currentAccountInfo.getUid();

        if (ticketInfo == null) {
            ticketInfo = new TicketInfo();
        } else if (ticketInfo.getTickets() != null && ticketInfo.getTickets().size() > 0) {
            AppConfig.currentTicket = ticketInfo.getTickets().get(0).getTicket();
        }
    }

    @Override
    public void autoLogin() {
        // Without a stored access token, listeners get onNeedLogin and no request is made;
        // otherwise a new ticket is requested for the splash page.
        if (!isLogin()) {
            notifyClients(IAuthClient.class, "onNeedLogin");
            return;
        }
        requestTicket(AccountInfo.TYPE_SPLASH);
    }

    @Override
    public AccountInfo getCurrentAccount() {
        return currentAccountInfo;
    }

    @Override
    public long getCurrentUid() {
        if (currentAccountInfo == null) {
            return 0;
        }
        // Resyncs the static copy when it has drifted: a saved uid of 42 with AppConfig.currentUid
        // at 0 leaves both at 42.
        if (AppConfig.currentUid != currentAccountInfo.getUid()) {
            AppConfig.currentUid = currentAccountInfo.getUid();
        }
        return currentAccountInfo.getUid();
    }

    @Override
    public void getRegisterSmsCode(String phone, String regionCode) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        // Uid and ticket come through CoreManager; with no session they are 0 and the empty
        // string.
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Sent as region code, hyphen, number: region "86" and phone "12345" give "86-12345".
        param.put("phoneNumber", regionCode + "-" + phone);
        OkHttpManager.getInstance().getRequest(UriProvider.getRegisterSmsCode(), param, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IAuthClient.class, "registerSmsCode");
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IAuthClient.class, "registerSmsCodeFail", msg);
            }
        });
    }

    @Override
    public String getTicket() {
        // Returns the first ticket, or "" when there is none, and copies the returned ticket into
        // AppConfig.currentTicket.
        if (ticketInfo != null && ticketInfo.getTickets() != null && ticketInfo.getTickets().size() > 0) {
            String ticket = ticketInfo.getTickets().get(0).getTicket();
            if (!AppConfig.currentTicket.equals(ticket)) {
                AppConfig.currentTicket = ticket;
            }
            return ticket;
        }
        return "";
    }

    @Override
    public boolean isLogin() {
        // Logged in requires a non-null account whose access token is non-null and non-empty.
        return currentAccountInfo != null && !StringUtils3.isEmpty(currentAccountInfo.getAccessToken())
                && !StringUtils3.isEmpty(String.valueOf(currentAccountInfo.getUid()))
                && null != currentAccountInfo.getAccessToken();
    }


    @Override
    public void login(String phone, String password, int pageType) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("phone", phone);
        // The phone number is also sent as username, and the password is DES-encrypted and
        // Base64-encoded by DESUtils before it leaves the device.
        param.put("version", AppUtil.getAppVersion(getContext()));
        param.put("client_id", "YOUR_CLIENT_ID");
        param.put("username", phone);
        // AppConfig.region is the value that a successful register stores.
        param.put("regionNew", AppConfig.region);
        param.put("password", DESUtils.DESAndBase64(password));
        param.put("grant_type", "password");
        param.put("client_secret", "YOUR_CLIENT_SECRET");
        OkHttpManager.getInstance().doPostRequest(UriProvider.getLoginResourceUrl(), param, new OkHttpManager.MyCallBack<LoginResult>() {
            @Override
            public void onError(Exception e) {
                LogUtil.e(TAG, e.getMessage());
                // Network errors are reported as code -1 with the localized login_error text, not
                // the exception message.
                notifyClients(IAuthClient.class, "onLoginFail", -1, getContext().getResources().getString(R.string.login_error));
            }

            @Override
            public void onResponse(LoginResult response) {
                if (response.isSuccess()) {
                    // The account is set in memory, in AppConfig and in DemoCache before
                    // requestTicket, because requestTicket reads the token and uid from
                    // currentAccountInfo.
                    currentAccountInfo = response.getData();
                    AppConfig.currentUid = currentAccountInfo.getUid();
                    DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                    requestTicket(pageType);
                } else {
                    notifyClients(IAuthClient.class, "onLoginFail", response.getCode(), response.getMessage());
                }
            }
        });

    }

    @Override
    public void overseasThirdLogin(String access_token, String type, String unionid, String tokenSecret) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("access_token", access_token);
        param.put("type", type);
        param.put("unionid", unionid);
        param.put("token_secret", tokenSecret);
        OkHttpManager.getInstance().doPostRequest(UriProvider.thirdLogin(), param, new OkHttpManager.MyCallBack<ServiceResult<AccountInfo>>() {
            @Override
            public void onError(Exception e) {
                LogUtil.e(TAG, "login response failed -> " + e.getLocalizedMessage());
                notifyClients(IAuthClient.class, "onLoginFail", -1, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ServiceResult<AccountInfo> response) {
                if (response.isSuccess()) {
                    // Unlike password login, this path does not write AppConfig.currentUid, and it
                    // always requests the ticket with TYPE_LOGIN.
                    currentAccountInfo = response.getData();
                    DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                    requestTicket(AccountInfo.TYPE_LOGIN);
                } else {
                    LogUtil.e(TAG, "login response failed -> " + response);
                    notifyClients(IAuthClient.class, "onLoginFail", response.getCode(), BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.login_error) + "," + response.getMessage());
                    // A rejected third-party login also clears the session, so listeners get
                    // onLoginFail and then onLogout.
                    logout();
                }
            }
        });
    }


    @Override
    public void register(@SmsAuthType int authType, String phone, String password, String authNum, String regionCode, String access_token,
                         String unionId) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("phone", phone);
        param.put("os", "android");
        param.put("smsCode", authNum);
        // The access_token parameter goes out empty; the access_token argument is sent as
        // refreshToken instead.
        param.put("access_token", "");
        param.put("regionCode", regionCode);
        param.put("password", DESUtils.DESAndBase64(password));
        param.put("regionNew", AppConfig.region);
        param.put("authType", String.valueOf(authType));
        param.put("refreshToken", access_token);
        param.put("unionId", unionId);
        OkHttpManager.getInstance().doPostRequest(UriProvider.getRegisterResourceUrl(), param, new OkHttpManager.MyCallBack<ServiceResult<String>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, "onRegisterFail", getContext().getResources().getString(R.string.room_network_anomaly));
            }

            @Override
            public void onResponse(ServiceResult<String> response) {
                // A null response notifies no listener.
                if (response != null) {
                    if (response.isSuccess()) {
                        // The returned string replaces AppConfig.region, which later login and
                        // reset-password calls send as regionNew.
                        AppConfig.region = response.getData();
                        notifyClients(IAuthClient.class, "onRegister");
                    } else {
                        notifyClients(IAuthClient.class, "onRegisterFail", response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void requestResetPsw(@SmsAuthType int authType, String phone, String authNum, String regionCode, String psw, String refreshToken, String unionId) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("phone", phone);
        param.put("smsCode", authNum);
        param.put("access_token", "");
        param.put("regionCode", regionCode);
        param.put("regionNew", AppConfig.region);
        // The new password is DES-encrypted and Base64-encoded like the login password, under the
        // key newPwd.
        param.put("newPwd", DESUtils.DESAndBase64(psw));
        param.put("authType", String.valueOf(authType));
        param.put("refreshToken", refreshToken);
        param.put("unionId", unionId);
        OkHttpManager.getInstance().doPostRequest(UriProvider.modifyPsw(), param, new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                LogUtil.e(TAG, e.getMessage());
                notifyClients(IAuthClient.class, "onModifyPswFail", getContext().getResources().getString(R.string.login_error));
            }

            @Override
            public void onResponse(ServiceResult response) {
                // As in register, a null response produces no callback.
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IAuthClient.class, "onModifyPsw");
                    } else {
                        notifyClients(IAuthClient.class, "onModifyPswFail", response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Reads currentAccountInfo, so it must run after the account is stored; login and
     * overseasThirdLogin call it only then.
     */
    @Override
    public void requestTicket(final int pageType) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("issue_type", "multi");
        param.put("access_token", currentAccountInfo.getAccessToken());
        // The access token is sent both as access_token and as ticket.
        param.put("ticket", currentAccountInfo.getAccessToken());
        param.put("uid", String.valueOf(currentAccountInfo.getUid()));
        // Sending the request and handling its result happen in AuthCoreImplExtKt.oauthTicket,
        // which gets this core and the page type.
        AuthCoreImplExtKt.oauthTicket(this, param, pageType);
    }

    @Override
    public void logout() {
        // State is cleared before notifying, so onLogout listeners already see isLogin false, uid
        // 0 and an empty ticket.
        reset();
        notifyClients(IAuthClient.class, "onLogout");
    }

    protected void reset() {
        currentAccountInfo = new AccountInfo();
        AppConfig.currentUid = 0;
        AppConfig.currentTicket = "";
        ticketInfo = new TicketInfo();
        // Fresh empty objects are saved so that the next construction restores a logged-out state
        // rather than the old session.
        DemoCache.saveCurrentAccountInfo(new AccountInfo());
        DemoCache.saveTicketInfo(new TicketInfo());
    }
}
