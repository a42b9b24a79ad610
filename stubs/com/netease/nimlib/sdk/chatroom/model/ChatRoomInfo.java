// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo): a room as the server keeps
// it, with the extension that the app's server sets on it.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private final Map<String, Object> extension;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, Map<String, Object> extension, int onlineUserCount) {
        this.roomId = roomId;
        this.extension = extension;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
