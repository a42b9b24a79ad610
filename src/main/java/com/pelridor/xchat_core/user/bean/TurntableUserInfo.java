package com.pelridor.xchat_core.user.bean;

import java.io.Serializable;

/**
 * <p> A member who joined the room's turntable game</p>
 */
public class TurntableUserInfo implements Serializable, Comparable<TurntableUserInfo> {

    private long uid;
    private String nick;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    /** The turntable lists its members by uid, so the pan and the spin index follow one order. */
    @Override
    public int compareTo(TurntableUserInfo other) {
        return Long.compare(uid, other.uid);
    }
}
