// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData): what the user enters a room with.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class EnterChatRoomData implements Serializable {
    private final String roomId;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private Map<String, Object> notifyExtension;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Always null in this stub, which lacks the SDK's setExtension; getNotifyExtension likewise
     * lacks setNotifyExtension.
     */
    public Map<String, Object> getExtension() {
        return extension;
    }

    public Map<String, Object> getNotifyExtension() {
        return notifyExtension;
    }
}
