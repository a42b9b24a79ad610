// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.friend.constant.VerifyType): how a friend is added; the
// stand-in server takes the direct add only.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD((byte) 1);

    private final byte value;

    VerifyType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
