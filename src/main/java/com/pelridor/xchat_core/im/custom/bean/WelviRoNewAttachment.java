/*
 * Carries a room card's avatar, background, title, uid and room type, with pack and parse mapping
 * each field to a fastjson key of the same name.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class WelviRoNewAttachment extends CustomAttachment {
    private String avatar;
    private String bg;
    private String title;
    private long uid;
    /**
     * Starts at 3 for instances built locally; getRoomType and setRoomType override the superclass
     * accessors so that they read and write this field.
     */
    private int roomType = 3; //房间形式

    public WelviRoNewAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBg() {
        return bg;
    }

    @Override
    public int getRoomType() {
        return roomType;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("avatar", avatar);
        data.put("bg", bg);
        data.put("title", title);
        data.put("uid", uid);
        data.put("roomType", roomType);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        avatar = data.getString("avatar");
        bg = data.getString("bg");
        title = data.getString("title");
        uid = data.getLongValue("uid");
        // Always overwritten: a payload without roomType sets it to 0, not back to 3.
        roomType = data.getIntValue("roomType");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    @Override
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
