/*
 * Wraps a RedPacketInfoV2 and moves five of its fields to and from "data": name, amount, uid, type
 * and the pop-up flag.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.redpacket.RedPacketInfoV2;

/**
 * A red packet sent to the user: its name, amount, type and whether it pops up.
 */
public class RedPacketAttachment extends CustomAttachment {

    private RedPacketInfoV2 redPacketInfo;

    public RedPacketAttachment(int first, int second) {
        super(first, second);
    }

    public RedPacketInfoV2 getRedPacketInfo() {
        return redPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfoV2 redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // With no info, an empty object is still returned, so the message carries "data": {}.
        if (redPacketInfo != null) {
            data.put("packetName", redPacketInfo.getPacketName());
            data.put("packetNum", redPacketInfo.getPacketNum());
            data.put("uid", redPacketInfo.getUid());
            data.put("type", redPacketInfo.getType());
            data.put("needAlert", redPacketInfo.isNeedAlert());
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each parse builds a fresh RedPacketInfoV2, which replaces any earlier one.
        redPacketInfo = new RedPacketInfoV2();
        redPacketInfo.setPacketName(data.getString("packetName"));
        // The amount is a double, so a fractional amount survives. A missing "packetNum" reads as
        // 0.0, and a missing "needAlert" as false.
        redPacketInfo.setPacketNum(data.getDoubleValue("packetNum"));
        redPacketInfo.setUid(data.getLongValue("uid"));
        redPacketInfo.setType(data.getIntValue("type"));
        redPacketInfo.setNeedAlert(data.getBooleanValue("needAlert"));
    }
}
