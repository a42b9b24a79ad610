/*
 * Holds two users, each with a uid and a nickname, plus a CP level, and writes them to and reads
 * them from a fastjson object under five keys of the same names. Getters and setters give plain
 * access to each field, and toString lists all five for logging.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p>房间CP上麦推送</p>
 */
public class RoomCPUpMicAttachment extends CustomAttachment {
    private String myUid;
    private String taUid;
    private String myNick;
    private String taNick;
    /**
     * Stays 0 until it is set or a parsed payload carries the key.
     */
    private int cpLevel;

    public RoomCPUpMicAttachment(int first, int second) {
        super(first, second);
    }

    public int getCpLevel() {
        return cpLevel;
    }

    public String getMyNick() {
        return myNick;
    }

    public String getMyUid() {
        return myUid;
    }

    public String getTaNick() {
        return taNick;
    }

    public String getTaUid() {
        return taUid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("myUid", myUid);
        data.put("taUid", taUid);
        data.put("myNick", myNick);
        data.put("taNick", taNick);
        data.put("cpLevel", cpLevel);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        myUid = data.getString("myUid");
        taUid = data.getString("taUid");
        myNick = data.getString("myNick");
        taNick = data.getString("taNick");
        // Only cpLevel is guarded, so a payload without it keeps the current level instead of
        // resetting it, while each of the four string fields becomes null when its key is absent.
        if (data.containsKey("cpLevel")) cpLevel = data.getInteger("cpLevel");
    }

    public void setCpLevel(int cpLevel) {
        this.cpLevel = cpLevel;
    }

    public void setMyNick(String myNick) {
        this.myNick = myNick;
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }

    public void setTaNick(String taNick) {
        this.taNick = taNick;
    }

    public void setTaUid(String taUid) {
        this.taUid = taUid;
    }

    @Override
    public String toString() {
        // cpLevel is quoted like the strings, so in this output it does not read as a number.
        return "RoomCPUpMicAttachment{" +
                "myUid='" + myUid + '\'' +
                ", taUid='" + taUid + '\'' +
                ", myNick='" + myNick + '\'' +
                ", taNick='" + taNick + '\'' +
                ", cpLevel='" + cpLevel + '\'' +
                '}';
    }
}
