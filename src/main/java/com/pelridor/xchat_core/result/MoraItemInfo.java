/*
 * One round entry with its creator's avatar, nick, gender and ids, plus room, gold total, timing
 * and validity fields, a count, and a list of strings in fingerGuess. Only some fields have
 * accessors; the rest have none in this class and can be seen only through toString.
 */
package com.pelridor.xchat_core.result;

import java.util.List;

public class MoraItemInfo {

    private String avatar;
    private long createTime;
    private String createTimeStr;
    private long expirationDate;
    private int gender;
    /**
     * Read by getId but written by setFingerGuessingId; the class has no setId.
     */
    private long id;
    private int isReturnGold;
    private int isValid;
    private String nick;
    private long roomId;
    private long roomUid;
    private int totalGoldNum;
    private int type;
    private long uid;
    private long updateTime;

    private int count;
    private List<String> fingerGuess;

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    public List<String> getFingerGuess() {
        return fingerGuess;
    }

    public long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public long getRoomUid() {
        return roomUid;
    }

    /**
     * Widens the int field to long on the way out, while setTotalGoldNum still takes an int, so
     * stored values stay within int range.
     */
    public long getTotalGoldNum() {
        return totalGoldNum;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFingerGuess(List<String> fingerGuess) {
        this.fingerGuess = fingerGuess;
    }

    public void setFingerGuessingId(long id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setTotalGoldNum(int totalGoldNum) {
        this.totalGoldNum = totalGoldNum;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Prints the record fields but not count or fingerGuess, so those two never appear in logs.
     */
    @Override
    public String toString() {
        return "MoraInfo{" +
                "avatar='" + avatar + '\'' +
                ", createTime=" + createTime +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", expirationDate=" + expirationDate +
                ", gender=" + gender +
                ", id=" + id +
                ", isReturnGold=" + isReturnGold +
                ", isValid=" + isValid +
                ", nick='" + nick + '\'' +
                ", roomId=" + roomId +
                ", roomUid=" + roomUid +
                ", totalGoldNum=" + totalGoldNum +
                ", type=" + type +
                ", uid=" + uid +
                ", updateTime=" + updateTime +
                '}';
    }
}
