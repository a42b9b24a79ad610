package com.pelridor.xchat_core.room.queue.bean;

/**
 * A row of the room's contribution ranking (/roomctrb/queryByType): the contributor, his profile
 * details and the gold he gave in the period; the stealth flags hide his profile.
 */
public class RoomConsumeInfo {

    private long ctrbUid;
    private String nick;
    private String avatar;
    private int gender;
    private long birth;
    private int experLevel;
    private int vipGrade;
    private double sumGold;
    private boolean intoRoomStealth;
    private boolean rankStealth;

    public long getCtrbUid() {
        return ctrbUid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public long getBirth() {
        return birth;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public double getSumGold() {
        return sumGold;
    }

    public boolean isIntoRoomStealth() {
        return intoRoomStealth;
    }

    public boolean isRankStealth() {
        return rankStealth;
    }
}
