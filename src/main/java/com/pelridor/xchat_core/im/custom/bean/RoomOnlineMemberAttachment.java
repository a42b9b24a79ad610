/*
 * Carries one room online-member record: packData flattens a RoomOnlineMember into a fastjson
 * object, and parseData builds a new RoomOnlineMember from such an object, reading some keys
 * always and others only when present.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.result.RoomOnlineMember;

/**
 * 房间在线用户队列Attachment
 */
public class RoomOnlineMemberAttachment extends CustomAttachment {

    private RoomOnlineMember onlineMember;

    public RoomOnlineMemberAttachment(int first, int second) {
        super(first, second);
    }

    public RoomOnlineMember getOnlineMember() {
        return onlineMember;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // With no member set, the payload is an empty object.
        if (onlineMember != null) {
            data.put("uid", onlineMember.getUid());
            data.put("nick", onlineMember.getNick());
            data.put("avatar", onlineMember.getAvatar());
            data.put("gender", onlineMember.getGender());
            data.put("birth", onlineMember.getBirth());
            data.put("experLevel", onlineMember.getExperLevel());
            data.put("grade", onlineMember.getGrade());
            data.put("wealth", onlineMember.getWealth());
            data.put("isOnMic", onlineMember.isOnMic());
            data.put("isAdmin", onlineMember.isAdmin());
            // The key is spelled "isRoomOwer" on both sides, so renaming it here alone would stop
            // parseData from finding it in payloads.
            data.put("isRoomOwer", onlineMember.isRoomOwner());
            data.put("rankScore", onlineMember.getRankScore());
        }
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each call replaces onlineMember with a new object; when data is null, the previous
        // member is kept.
        if (data != null) {
            onlineMember = new RoomOnlineMember();
            // These six fields and rankScore are read unconditionally, so a missing number becomes
            // 0 and a missing string null.
            onlineMember.setUid(data.getLongValue("uid"));
            onlineMember.setNick(data.getString("nick"));
            onlineMember.setAvatar(data.getString("avatar"));
            onlineMember.setGender(data.getIntValue("gender"));
            onlineMember.setBirth(data.getLongValue("birth"));
            onlineMember.setExperLevel(data.getIntValue("experLevel"));
            // The fields from here on are set only when their key is present; otherwise they keep
            // the new RoomOnlineMember's initial values.
            if (data.containsKey("grade")) onlineMember.setGrade(data.getIntValue("grade"));
            if (data.containsKey("wealth")) onlineMember.setWealth(data.getIntValue("wealth"));
            if (data.containsKey("isOnMic")) onlineMember.setOnMic(data.getBooleanValue("isOnMic"));
            if (data.containsKey("isAdmin")) onlineMember.setAdmin(data.getBooleanValue("isAdmin"));
            if (data.containsKey("isRoomOwer"))
                onlineMember.setRoomOwner(data.getBooleanValue("isRoomOwer"));
            // The value is passed to enableIntoRoomStealth as a byte.
            if (data.containsKey("intoRoomStealth"))
                onlineMember.enableIntoRoomStealth(data.getByte("intoRoomStealth"));
            onlineMember.setRankScore(data.getIntValue("rankScore"));
        }

    }

    public void setOnlineMember(RoomOnlineMember onlineMember) {
        this.onlineMember = onlineMember;
    }
}
