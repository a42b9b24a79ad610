// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.constant.MemberQueryType): which room members a query lists.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL, ONLINE_NORMAL, GUEST
}
