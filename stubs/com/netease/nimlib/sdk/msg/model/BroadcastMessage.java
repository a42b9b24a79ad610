// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.BroadcastMessage): a message the server sends to every user.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class BroadcastMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
