/*
 * Carries a room recommendation: a user id and nickname, a title in two languages, and the room's
 * title and avatar, each mapped to a fastjson key of the same name. Reading the title goes through
 * the app's language check, while the other getters return fields as stored.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

public class RoomRecommendAttachment extends CustomAttachment {


    private String nick;
    private long uid;
    private String title;
    private String titleAr;
    private String roomTitle;
    private String roomAvatar;

    public RoomRecommendAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public String getRoomAvatar() {
        return roomAvatar;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public String getTitle() {
        // Picks titleAr when the app language is Arabic and title otherwise, with no fallback
        // between the two, so a missing titleAr yields null in Arabic.
        return LanguageUtils.isArabic() ? titleAr : title;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("title", title);
        data.put("titleAr", titleAr);
        data.put("roomTitle", roomTitle);
        data.put("roomAvatar", roomAvatar);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        // A missing uid becomes 0, and each missing string becomes null.
        uid = data.getLongValue("uid");
        title = data.getString("title");
        titleAr = data.getString("titleAr");
        roomTitle = data.getString("roomTitle");
        roomAvatar = data.getString("roomAvatar");
    }
}
