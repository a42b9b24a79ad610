/*
 * Holds a flat record of ids, a type code, counts and display strings, offered to callers only
 * through getters. No constructor or setter is declared, so all fourteen fields keep their
 * defaults (0 or null) unless something writes the private fields directly, such as
 * reflection-based deserialization. toString lists every field, which suits logging.
 */
package com.pelridor.xchat_core.home;

public class NewestGameInfo {
    private long recordId;
    private int gameType;
    private String gameIcon;
    private long uid;
    private long roomUid;
    private String title;
    private String avatar;
    private int onlineNum;
    private String country;
    /**
     * Kept as one String rather than a list, and this class does no splitting of it.
     */
    private String iconList;
    private String roomNotice;
    private String nick;
    private long selnerexNo;

    /**
     * Declared above its field roomTag. Java lets a method use a field declared later in the
     * class.
     */
    public String getRoomTag() {
        return roomTag;
    }

    private String roomTag;

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public long getSelnerexNo() {
        return selnerexNo;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public int getGameType() {
        return gameType;
    }

    public String getIconList() {
        return iconList;
    }

    public String getNick() {
        return nick;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // Includes every field and wraps the strings in single quotes, so a null string appears as
        // 'null'.
        return "NewestGameInfo{" +
                "recordId=" + recordId +
                ", gameType=" + gameType +
                ", gameIcon='" + gameIcon + '\'' +
                ", uid=" + uid +
                ", roomUid=" + roomUid +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                ", onlineNum=" + onlineNum +
                ", country='" + country + '\'' +
                ", iconList='" + iconList + '\'' +
                ", roomNotice='" + roomNotice + '\'' +
                ", nick='" + nick + '\'' +
                ", selnerexNo=" + selnerexNo +
                ", roomTag='" + roomTag + '\'' +
                '}';
    }
}
