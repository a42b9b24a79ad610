/*
 * Adapts the app's own UserInfo to NetEase NIM's NimUserInfo interface, reading the account,
 * nickname, avatar, birthday and phone from the wrapped object on each call. Signature, email,
 * gender and the raw extension string are always returned as null.
 */
package com.pelridor.selnerex.data.netease;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class NimUserInfoImpl implements NimUserInfo {

    private UserInfo userInfo;

    public NimUserInfoImpl(UserInfo mUserInfo) {
        this.userInfo = mUserInfo;
    }

    @Override
    public String getAccount() {
        // String concatenation turns the numeric uid into text, so a uid of 1024 becomes "1024".
        return "" + userInfo.getUid();
    }

    @Override
    public String getName() {
        return userInfo.getNick();
    }

    @Override
    public String getAvatar() {
        return userInfo.getAvatar();
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBirthday() {
        return userInfo.getBirthStr();
    }

    @Override
    public String getMobile() {
        return userInfo.getPhone();
    }

    @Override
    public GenderEnum getGenderEnum() {
        return null;
    }

    @Override
    public String getExtension() {
        return null;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        // A new map is built on every call, and it holds only the messageRestriction entry taken
        // from the wrapped user.
        Map<String, Object> extensionMap = new HashMap<>();
        extensionMap.put("messageRestriction", userInfo.getMessageRestriction());
        return extensionMap;
    }
}
