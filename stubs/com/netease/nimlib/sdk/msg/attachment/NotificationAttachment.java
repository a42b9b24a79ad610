// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.attachment.NotificationAttachment): payload of a notification message.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAttachment implements MsgAttachment {
    private NotificationType type;

    public NotificationAttachment(NotificationType type) {
        this.type = type;
    }

    public NotificationType getType() {
        return type;
    }

    protected JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", type == null ? -1 : type.getValue());
        return json;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return toJsonObject().toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
