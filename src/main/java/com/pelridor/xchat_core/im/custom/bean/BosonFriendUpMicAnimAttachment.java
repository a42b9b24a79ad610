/*
 * Custom IM attachment that carries two users, each as a nick and a uid, plus a level number and a
 * level name. packData writes all six fields into a fastjson object under their own field names,
 * and parseData reads them back under the same keys. A key renamed in one method must be renamed
 * in the other.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class BosonFriendUpMicAnimAttachment extends CustomAttachment {

    private String firstNick;
    private String firstUid;
    private String secondNick;
    private String secondUid;

    private int bosonFriendLevel;
    private String bosonFriendLevelName;

    @Override
    public String toString() {
        // Only the four nick and uid fields appear here; the level and the level name are left out
        // of the string.
        return "BosonFriendUpMicAnimAttachment{" +
                "firstNick='" + firstNick + '\'' +
                ", firstUid='" + firstUid + '\'' +
                ", secondNick='" + secondNick + '\'' +
                ", secondUid='" + secondUid + '\'' +
                '}';
    }

    /**
     * The two ints pass straight to CustomAttachment. All payload fields stay null or zero until
     * parseData or the setters fill them.
     */
    public BosonFriendUpMicAnimAttachment(int first, int second) {
        super(first, second);
    }

    public String getFirstNick() {
        return firstNick;
    }

    public String getFirstUid() {
        return firstUid;
    }

    public String getSecondNick() {
        return secondNick;
    }

    public String getSecondUid() {
        return secondUid;
    }

    public int getBosonFriendLevel() {
        return bosonFriendLevel;
    }

    public String getBosonFriendLevelName() {
        return bosonFriendLevelName;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("firstNick", firstNick);
        data.put("firstUid", firstUid);
        data.put("secondNick", secondNick);
        data.put("secondUid", secondUid);
        data.put("bosonFriendLevel", bosonFriendLevel);
        data.put("bosonFriendLevelName", bosonFriendLevelName);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The base class parses first, and then this class reads its own keys from the same
        // object.
        super.parseData(data);
        this.firstNick = data.getString("firstNick");
        this.firstUid = data.getString("firstUid");
        this.secondNick = data.getString("secondNick");
        this.secondUid = data.getString("secondUid");
        // getIntValue yields 0 when the key is missing or null, whereas the getString calls leave
        // absent fields null.
        this.bosonFriendLevel = data.getIntValue("bosonFriendLevel");
        this.bosonFriendLevelName = data.getString("bosonFriendLevelName");
    }

    public void setBosonFriendLevel(int bosonFriendLevel) {
        this.bosonFriendLevel = bosonFriendLevel;
    }

    public void setBosonFriendLevelName(String bosonFriendLevelName) {
        this.bosonFriendLevelName = bosonFriendLevelName;
    }

    public void setFirstNick(String firstNick) {
        this.firstNick = firstNick;
    }

    public void setFirstUid(String firstUid) {
        this.firstUid = firstUid;
    }

    public void setSecondNick(String secondNick) {
        this.secondNick = secondNick;
    }

    public void setSecondUid(String secondUid) {
        this.secondUid = secondUid;
    }
}
