/*
 * Holds one like-ranking row (avatar, nick, like total, record time, liked-today flag, uid) and
 * implements MultiItemEntity from com.chad.library's adapter package, so a multi-type list adapter
 * can render it.
 */
package com.pelridor.xchat_core.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserLikeItemInfo implements MultiItemEntity {

    /**
     * The two itemType values a multi-item adapter can tell apart through getItemType; new
     * instances start as TYPE_NORMAL (0) until setItemType changes them.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TOTAL = 1;

    private String avatar;
    private long likeTotal;
    private String nick;
    private long recordDate;
    private boolean todayIsLiked;
    /**
     * Held as an int, unlike the long counters beside it, so a uid above Integer.MAX_VALUE cannot
     * be stored here.
     */
    private int uid;
    private int itemType = TYPE_NORMAL;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns whatever setItemType last stored, or TYPE_NORMAL by default; the adapter chooses the
     * row view from this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public long getLikeTotal() {
        return likeTotal;
    }

    public String getNick() {
        return nick;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public int getUid() {
        return uid;
    }

    public boolean isTodayIsLiked() {
        return todayIsLiked;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public void setTodayIsLiked(boolean todayIsLiked) {
        this.todayIsLiked = todayIsLiked;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * itemType is left out of the printed string, so two rows that differ only in type print the
     * same.
     */
    @Override
    public String toString() {
        return "UserLikeItemInfo{" +
                "avatar='" + avatar + '\'' +
                ", likeTotal=" + likeTotal +
                ", nick='" + nick + '\'' +
                ", recordDate=" + recordDate +
                ", todayIsLiked=" + todayIsLiked +
                ", uid=" + uid +
                '}';
    }
}
