/*
 * Holds one microphone seat's display data for room management: owner flag, selection state, seat
 * position, nickname, uid and avatar, each read and written through a plain getter and setter.
 */
package com.pelridor.xchat_core.room.queue.bean;

/**
 * <p> 房间管理相关界面信息 </p>
 */
public class MicMemberInfo {

    private boolean isRoomOwner;
    /**
     * Starts false, so a new instance shows as unselected until setSelect(true) is called; nothing
     * else in this class changes it.
     */
    private boolean isSelect = false;
    private int micPosition;
    private String nick;
    private long uid;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    public boolean isRoomOwner() {
        return isRoomOwner;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomOwner(boolean roomOwner) {
        isRoomOwner = roomOwner;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
