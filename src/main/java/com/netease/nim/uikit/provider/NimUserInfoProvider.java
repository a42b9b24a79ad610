/*
 * Declares a lookup that returns the IM SDK's user record for an account.
 */
package com.netease.nim.uikit.provider;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface NimUserInfoProvider {
    public NimUserInfo getUserInfo(String account);
}
