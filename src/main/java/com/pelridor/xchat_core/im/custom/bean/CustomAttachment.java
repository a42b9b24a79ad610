package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * <p> Base of the app's own IM attachments: {"first": type, "second": sub type, "data": {...}}</p>
 * A subclass reads its fields in {@link #parseData(JSONObject)} and writes them in
 * {@link #packData()}.
 */
public class CustomAttachment implements MsgAttachment {

    private static final String KEY_FIRST = "first";
    private static final String KEY_SECOND = "second";
    private static final String KEY_DATA = "data";

    protected int first;
    protected int second;
    /**
     * The sender's experience level and the room type, which subclasses may carry in "data".
     */
    protected int experLevel;
    protected int roomType;
    /**
     * The "data" object last read by {@link #fromJson(JSONObject)}.
     */
    protected JSONObject data;

    public CustomAttachment() {
    }

    public CustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * Fills the attachment from the "data" object of a received message.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            this.data = data;
            parseData(data);
        }
    }

    /**
     * Reads the subclass's fields from "data"; nothing to read here.
     */
    protected void parseData(JSONObject data) {
    }

    /**
     * The subclass's fields as "data"; null when it has none.
     */
    protected JSONObject packData() {
        return null;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put(KEY_FIRST, first);
        object.put(KEY_SECOND, second);
        JSONObject data = packData();
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
