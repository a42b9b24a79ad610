/*
 * Holds a logged-in account: the uid and token fields of a login response, plus the page type that
 * decides where the app goes after login succeeds. Only uid and pageType have setters. The token
 * fields therefore take their values from whatever builds the object, such as the response data
 * that AuthCoreImpl stores as its current account.
 */
package com.pelridor.xchat_core.auth;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    private long uid;
    private String access_token;
    private String netEaseToken;
    /**
     * These values are passed to AuthCoreImpl.requestTicket: autoLogin uses TYPE_SPLASH and
     * third-party login uses TYPE_LOGIN.
     */
    public static final int TYPE_SPLASH = 1;//闪屏页
    public static final int TYPE_LOGIN = 2;//密码登录页
    public static final int TYPE_PHONE_LOGIN = 3;//手机登录页
    public static final int TYPE_REGISTER_LOGIN = 4;//注册成功登录页
    private String token_type;
    private String refresh_token;
    private String expires_in;
    private String scope;
    private String jti;

    private int pageType;//页面的类型，登陆成功之后再跳转

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Reads the access_token field; AuthCoreImpl.isLogin treats a null or empty value here as
     * logged out.
     */
    public String getAccessToken() {
        return access_token;
    }

    public String getNetEaseToken() {
        return netEaseToken;
    }

    @Override
    public String toString() {
        return "AccountInfo{" +
                "uid=" + uid +
                ", access_token='" + access_token + '\'' +
                ", netEaseToken='" + netEaseToken + '\'' +
                ", token_type='" + token_type + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", scope='" + scope + '\'' +
                ", jti='" + jti + '\'' +
                ", pageType=" + pageType +
                '}';
    }
}
