// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum): profile fields that
// UserService.updateUserInfo changes.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR, SIGNATURE, GENDER, BIRTHDAY, MOBILE, EXTEND
}
