package com.pelridor.xchat_core.nim.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * Names of IM sessions for titles, and the app-wide list of user info observers.
 */
public class UserInfoHelper {

    private static UserInfoObservable userInfoObservable;

    /**
     * A P2P session shows its user's IM name; any other session, or a user with no known name,
     * shows the id itself.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                return userInfo.getName();
            }
        }
        return id;
    }

    public static synchronized void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        if (userInfoObservable == null) {
            userInfoObservable = new UserInfoObservable(BasicConfig.INSTANCE.getAppContext());
        }
        userInfoObservable.registerObserver(observer);
    }

    public static synchronized void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        if (userInfoObservable != null) {
            userInfoObservable.unregisterObserver(observer);
        }
    }

    public static synchronized void clearAllObserver() {
        if (userInfoObservable != null) {
            userInfoObservable.clearObserver();
        }
    }
}
