// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeType): an entry put (OFFER)
// or taken (POLL).
package com.netease.nimlib.sdk.chatroom.model;

public enum ChatRoomQueueChangeType {
    undefined, OFFER, POLL
}
