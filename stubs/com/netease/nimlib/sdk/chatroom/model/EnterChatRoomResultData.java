// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData): the answer to entering a room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final ChatRoomMember member;

    public EnterChatRoomResultData(String roomId, ChatRoomMember member) {
        this.roomId = roomId;
        this.member = member;
    }

    public ChatRoomMember getMember() {
        return member;
    }
}
