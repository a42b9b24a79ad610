/*
 * Holds the five fields of a room banner notice and maps each one to a fastjson key of the same
 * name in both directions, with getters, setters and a toString for logging.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> PK行滚动通知<p>
 */
public class RoomPkBannerAttachment extends CustomAttachment {
    /**
     * A long, written as is and read with getLongValue, so values beyond the int range survive a
     * round trip.
     */
    private long roomUid;
    private int num;
    private String giftUrl;
    private String nick;
    private String avatar;

    public RoomPkBannerAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getNick() {
        return nick;
    }

    public int getNum() {
        return num;
    }

    public long getRoomUid() {
        return roomUid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("num", num);
        data.put("giftUrl", giftUrl);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("roomUid", roomUid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Every field is overwritten: a missing num or roomUid becomes 0 through getIntValue and
        // getLongValue, and a missing string becomes null.
        num = data.getIntValue("num");
        giftUrl = data.getString("giftUrl");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        roomUid = data.getLongValue("roomUid");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    @Override
    public String toString() {
        return "RoomPkBannerAttachment{" +
                "giftUrl='" + giftUrl + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", num=" + num +
                ", roomUid=" + roomUid +
                '}';
    }
}
