/*
 * Holds one relationship entry: the other user's profile, a level with name and icon, and day,
 * hour and minute counters. It doubles as a row for a multi-type list adapter, which reads
 * getItemType to choose the row kind, so one class serves both normal entries and an empty
 * placeholder row.
 */
package com.pelridor.xchat_core.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SpecialFriendInfo implements MultiItemEntity, Serializable {
    /**
     * Values returned by getItemType. TYPE_NORMAL (0) is also the field's starting value, so only
     * placeholder rows need setItemType(TYPE_EMPTY).
     */
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_NORMAL = 0;
    private String avatar;
    private long createTime;
    private int day;
    private long fUid;
    private int hour;
    private int id;
    private int itemType = 0;
    private int level;
    private String levelIcon;
    private String levelName;
    private int minute;
    private String nick;
    private long recordTime;
    private long uid;
    private int vipGrade;

    public String getAvatar() {
        return this.avatar;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getDay() {
        return this.day;
    }

    public int getHour() {
        return this.hour;
    }

    /**
     * Required by MultiItemEntity; the library's multi-type adapters look up a layout for each
     * returned value.
     */
    public int getItemType() {
        return this.itemType;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLevelIcon() {
        return this.levelIcon;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public int getMinute() {
        return this.minute;
    }

    public String getNick() {
        return this.nick;
    }

    public long getRecordTime() {
        return this.recordTime;
    }

    public long getUid() {
        return this.uid;
    }

    public int getVipGrade() {
        return this.vipGrade;
    }

    public long getfUid() {
        return this.fUid;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    /**
     * Prints only id, uid, fUid, level, the level name and icon, and createTime. The time
     * counters, nick, avatar and vipGrade are left out.
     */
    public String toString() {
        return "SpecialFriendInfo{id=" + this.id + ", uid=" + this.uid + ", fUid=" + this.fUid + ", level=" + this.level + ", levelName='" + this.levelName + '\'' + ", levelIcon='" + this.levelIcon + '\'' + ", createTime=" + this.createTime + '}';
    }
}
