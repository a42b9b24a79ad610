// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.constant.MemberType): a member's role in a room.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST, NORMAL
}
