/*
 * Holds the sender's uid, the list of drawn numbers and the shown flag. They are packed and parsed
 * under "uid", "numArr" and "isShowd".
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Match face of the room: the numbers drawn for the sender in uid; isShowd tells whether they are
 * shown or still hidden.
 */
public class RoomMatchAttachment extends CustomAttachment {

    private long uid;
    private List<Integer> numArr = new ArrayList<>();
    private boolean isShowd;

    public RoomMatchAttachment(int first, int second) {
        super(first, second);
    }

    public long getUid() {
        return uid;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes to it appear in the next
     * packData.
     */
    public List<Integer> getNumArr() {
        return numArr;
    }

    public boolean isShowd() {
        return isShowd;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        // The list is put as it is; fastjson writes it out as a JSON array.
        data.put("numArr", numArr);
        data.put("isShowd", isShowd);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        uid = data.getLongValue("uid");
        JSONArray array = data.getJSONArray("numArr");
        // A new list is made on each parse, so a missing "numArr" leaves it empty rather than
        // keeping the old numbers.
        numArr = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) numArr.add(array.getIntValue(i));
        isShowd = data.getBooleanValue("isShowd");
    }
}
