package com.pelridor.xchat_core.nim.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM users' profiles (name, avatar, gender): read from the IM SDK's local store and kept here,
 * fetched from the IM server when they are not known yet.
 */
public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private final Map<String, NimUserInfo> users = new ConcurrentHashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * The cached profile of the account, null when neither this cache nor the SDK has it.
     */
    public NimUserInfo getUserInfo(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        NimUserInfo userInfo = users.get(account);
        if (userInfo == null) {
            UserService service = NIMClient.getService(UserService.class);
            userInfo = service == null ? null : service.getUserInfo(account);
            if (userInfo != null) {
                users.put(account, userInfo);
            }
        }
        return userInfo;
    }

    /**
     * Fetches the profile of the account from the IM server; the callback gets it, or null when the
     * server has none.
     */
    public void getUserInfoFromRemote(final String account, final RequestCallback<NimUserInfo> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onFailed(-1);
            }
            return;
        }
        getUserInfoFromRemote(Collections.singletonList(account), new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                if (callback != null) {
                    callback.onSuccess(param == null || param.isEmpty() ? null : param.get(0));
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /**
     * Fetches the profiles of the accounts from the IM server and caches them; the callback gets
     * the list the server returned.
     */
    public void getUserInfoFromRemote(final List<String> accounts, final RequestCallback<List<NimUserInfo>> callback) {
        UserService service = NIMClient.getService(UserService.class);
        if (accounts == null || accounts.isEmpty() || service == null) {
            if (callback != null) {
                callback.onFailed(-1);
            }
            return;
        }
        service.fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                if (param != null) {
                    for (NimUserInfo userInfo : param) {
                        if (userInfo != null) {
                            users.put(userInfo.getAccount(), userInfo);
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }
}
