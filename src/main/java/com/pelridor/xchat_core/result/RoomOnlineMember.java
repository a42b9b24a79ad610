/*
 * Room member record, read by Gson, whose identity rests on uid alone: equals compares only uid
 * and hashCode folds the same uid, so hash sets and maps keep at most one entry per uid. Sorting
 * goes the other way, by rankScore from highest to lowest. getExperLevel caps the level at 130 and
 * stores the capped value back. Stealth is kept as a byte and reported as a boolean.
 */
package com.pelridor.xchat_core.result;

import com.google.gson.annotations.SerializedName;

public class RoomOnlineMember implements Comparable<RoomOnlineMember> {
    private long uid;
    private String nick;
    private String avatar;
    private long birth;
    /**
     * Gson fills this from the JSON key experLevel rather than the field name.
     */
    @SerializedName("experLevel")
    private int expLevel;
    private int gender;
    private int grade;
    private int wealth;
    private boolean isOnMic;
    private boolean isAdmin;
    /**
     * The JSON key is spelled isRoomOwer, and toString prints that spelling too.
     */
    @SerializedName("isRoomOwer")
    private boolean isRoomOwner;
    private int rankScore;
    /**
     * Only the value 1 counts as stealth in isIntoRoomStealth; 0 and any other byte read as false.
     */
    private byte intoRoomStealth;

    public void enableIntoRoomStealth(byte stealth) {
        intoRoomStealth = stealth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        // The cast assumes o is a RoomOnlineMember; all other fields are ignored, so two records
        // with the same uid but different nicks are equal.
        RoomOnlineMember another = (RoomOnlineMember) o;
        return uid == another.getUid();
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of uid into the low 32, the same way Long.hashCode does, so
        // members that are equal by uid hash alike.
        return (int) (uid ^ (uid >>> 32));
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public int getExperLevel() {
        // A stored 150 becomes 130 on the first read and stays 130 afterwards; values up to 130
        // are returned unchanged.
        if (expLevel > 130) {
            expLevel = 130;
        }
        return expLevel;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public String getNick() {
        return nick;
    }

    public int getRankScore() {
        return rankScore;
    }

    public long getUid() {
        return uid;
    }

    public int getWealth() {
        return wealth;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isIntoRoomStealth() {
        return intoRoomStealth == (byte) 1;
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    public boolean isRoomOwner() {
        return isRoomOwner;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setExperLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnMic(boolean onMic) {
        isOnMic = onMic;
    }

    public void setRankScore(int rankScore) {
        this.rankScore = rankScore;
    }

    public void setRoomOwner(boolean roomOwner) {
        isRoomOwner = roomOwner;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    @Override
    public String toString() {
        // Leaves out intoRoomStealth.
        return "RoomOnlineMember{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", birth=" + birth +
                ", experLevel=" + expLevel +
                ", grade=" + grade +
                ", wealth=" + wealth +
                ", isOnMic=" + isOnMic +
                ", isAdmin=" + isAdmin +
                ", isRoomOwer=" + isRoomOwner +
                ", rankScore=" + rankScore +
                '}';
    }

    @Override
    public int compareTo(RoomOnlineMember another) {
        // Sorts in descending order: if a has 10 and b has 5, a.compareTo(b) is 5 - 10 = -5, so a
        // comes first. Equal scores give 0 even when the uids differ.
        return another.getRankScore() - getRankScore();
    }
}
