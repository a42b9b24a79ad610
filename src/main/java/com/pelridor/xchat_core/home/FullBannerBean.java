/*
 * Holds the data for one full-screen banner: sender name and header URL, gift name, gift URL and
 * count, receiver name, room id, a gold amount, and a friend-relation level with its display name.
 * Each private field is reached only through its own getter and setter. The lucky-gift banner
 * proportion is instead a public field that is read and written directly. Nothing is checked or
 * derived, so unset strings stay null and unset numbers stay zero.
 */
package com.pelridor.xchat_core.home;

public class FullBannerBean {

    private int type;
    private String headerUrl;
    /**
     * 发送人名字
     */
    private String name;
    /**
     * 礼物路径
     */
    private String giftUrl;
    /**
     * 接收人名字
     */
    private String taName;
    /**
     * 房间id
     */
    private long roomUid;
    /**
     * 赠送的礼物的数量
     */
    private int giftNum;
    /**
     * Kept as a long, unlike giftNum. Its setter stores the value as given, without relating it to
     * the gift count.
     */
    private long gold;


    /**
     * 好友关系
     */
    private String bosonFriendLevelName;

    /**
     * Numeric level kept beside bosonFriendLevelName, with independent setters, so callers must
     * set both to keep them matching.
     */
    private int bosonFriendLevel;

    /**
     * 幸运礼物全屏横幅的比例
     */
    public double luckyGiftFullBannerMessageProportion;

    public int getBosonFriendLevel() {
        return bosonFriendLevel;
    }

    public String getBosonFriendLevelName() {
        return bosonFriendLevelName;
    }

    public void setBosonFriendLevel(int bosonFriendLevel) {
        this.bosonFriendLevel = bosonFriendLevel;
    }

    public void setBosonFriendLevelName(String bosonFriendLevelName) {
        this.bosonFriendLevelName = bosonFriendLevelName;
    }

    /**
     * 礼物名字
     */

    private String giftName;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getTaName() {
        return taName;
    }

    public void setTaName(String taName) {
        this.taName = taName;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }


    @Override
    public String toString() {
        // Prints every field except the public proportion field, with roomUid first; string values
        // are wrapped in single quotes and print as null when unset.
        return "FullBannerBean{" +
                "roomUid=" + roomUid +
                ", type=" + type +
                ", headerUrl='" + headerUrl + '\'' +
                ", name='" + name + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", taName='" + taName + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftNum=" + giftNum +
                ", gold=" + gold +
                ", bosonFriendLevelName='" + bosonFriendLevelName + '\'' +
                ", bosonFriendLevel=" + bosonFriendLevel +
                '}';
    }
}
