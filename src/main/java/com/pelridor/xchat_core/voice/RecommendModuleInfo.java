package com.pelridor.xchat_core.voice;

import java.io.Serializable;

/**
 * A user recommended in the voice group list's popularity module.
 */
public class RecommendModuleInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
