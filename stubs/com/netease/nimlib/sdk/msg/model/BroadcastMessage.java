// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.BroadcastMessage): a message the server sends to every user.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class BroadcastMessage implements Serializable {
    private final long id;
    private final String fromAccount;
    private final String content;
    private final long time;

    public BroadcastMessage(long id, String fromAccount, String content, long time) {
        this.id = id;
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
