/*
 * Moves a room reward notice between plain fields and a fastjson object: packData writes all eight
 * fields under keys of the same names, and parseData reads them back, treating roomId apart from
 * the rest. Getters and setters give direct access, and toString prints a readable summary for
 * logging.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 孵蛋奖励通知<p>
 */
public class RoomEggRewardAttachment extends CustomAttachment {
    private int roomUid;
    private int type;
    private String avatar;
    private String nick;
    private String url;
    private String giftName;
    private String group;

    public RoomEggRewardAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGroup() {
        return group;
    }

    public String getNick() {
        return nick;
    }

    /**
     * The one long field, and the only one that parseData reads conditionally.
     */
    private long roomId;

    public long getRoomId() {
        return roomId;
    }

    public int getRoomUid() {
        return roomUid;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("url", url);
        data.put("roomUid", roomUid);
        data.put("roomId", roomId);
        data.put("avatar", avatar);
        data.put("type", type);
        data.put("nick", nick);
        data.put("giftName", giftName);
        data.put("group", group);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue yields 0 for a missing key, so type and roomUid drop to 0 when a payload
        // lacks them, and the string fields below become null.
        type = data.getIntValue("type");
        roomUid = data.getIntValue("roomUid");
        // roomId keeps its current value when the key is absent, for example 0 on a fresh
        // instance.
        if (data.containsKey("roomId")) roomId = data.getLongValue("roomId");
        avatar = data.getString("avatar");
        nick = data.getString("nick");
        url = data.getString("url");
        giftName = data.getString("giftName");
        group = data.getString("group");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "RoomEggRewardAttachment{" +
                "roomUid=" + roomUid +
                ", type=" + type +
                ", avatar='" + avatar + '\'' +
                ", nick='" + nick + '\'' +
                ", url='" + url + '\'' +
                ", giftName='" + giftName + '\'' +
                ", group='" + group + '\'' +
                '}';
    }
}
