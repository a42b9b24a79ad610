// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.constant.NotificationType): kinds of notification messages.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined(-1), ChatRoomMemberIn(301), ChatRoomMemberExit(302), ChatRoomMemberKicked(305), ChatRoomClose(308), ChatRoomInfoUpdated(309), ChatRoomQueueChange(315);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
