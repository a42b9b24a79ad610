package com.pelridor.xchat_core.invitation;

import java.io.Serializable;

/**
 * A user who registered with the current user's invitation code.
 */
public class InvitationInfo implements Serializable {

    private long uid;
    private String nick;
    private String avatar;
    private long registerTime;

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getRegisterTime() {
        return registerTime;
    }
}
