package com.pelridor.xchat_core.user.bean;

import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.io.Serializable;

/**
 * One user the current user follows, as the following list returns it. userInRoom is the room the
 * user is in now, null when none.
 */
public class AttentionInfo implements Serializable {
    private String avatar;
    private int experLevel;//财富等级
    public String nick;
    private long uid;
    private int vipGrade;//贵族等级
    private RoomInfo userInRoom;

    public String getAvatar() {
        return avatar;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public long getUid() {
        return uid;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public RoomInfo getUserInRoom() {
        return userInRoom;
    }
}
