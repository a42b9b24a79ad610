// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.constant.NotificationType): kinds of notification messages.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn(301), ChatRoomMemberExit(302);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
