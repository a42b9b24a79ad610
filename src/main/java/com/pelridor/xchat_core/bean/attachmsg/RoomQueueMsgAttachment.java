/*
 * A custom IM message attachment that carries a mic-queue event: a user id as a string, a mic
 * position, a related uid and a VIP-seat flag. packData writes these into a JSON object. parseData
 * reads back only the keys that are present, so absent keys leave the current values in place.
 * roomQueueInfo is never packed or parsed.
 */
package com.pelridor.xchat_core.bean.attachmsg;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;

public class RoomQueueMsgAttachment extends CustomAttachment {

    public String uid;
    public int micPosition;
    public long relativeUid;
    public boolean isVipSeat = false;

    public RoomQueueInfo roomQueueInfo;

    public RoomQueueMsgAttachment(int first, int second) {
        // The two type numbers are passed unchanged to CustomAttachment.
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // When uid is null the key is left out, so on parsing uid keeps its existing value.
        if (uid != null) {
            data.put("uid", uid);
        }
        data.put("micPosition", micPosition);
        data.put("relativeUid", relativeUid);
        data.put("isVipSeat", isVipSeat);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The superclass parses the data first, then this class's fields are read from the same
        // object.
        super.parseData(data);
        if (data != null) {
            if (data.containsKey("uid")) {
                uid = data.getString("uid");
            }

            if (data.containsKey("micPosition")) {
                micPosition = data.getIntValue("micPosition");
            }

            if (data.containsKey("relativeUid")) {
                relativeUid = data.getLongValue("relativeUid");
            }

            if (data.containsKey("isVipSeat")) {
                isVipSeat = data.getBoolean("isVipSeat");
            }
        }
    }
}
