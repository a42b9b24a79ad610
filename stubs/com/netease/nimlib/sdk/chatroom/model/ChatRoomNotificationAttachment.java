// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment): who did what in a
// room (enter, exit, kick ...), as the server announces it.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private String operator;
    private String operatorNick;
    private ArrayList<String> targets;
    private ArrayList<String> targetNicks;
    private Map<String, Object> extension;

    public ChatRoomNotificationAttachment(NotificationType type, String operator, String operatorNick,
                                          ArrayList<String> targets, ArrayList<String> targetNicks,
                                          Map<String, Object> extension) {
        super(type);
        this.operator = operator;
        this.operatorNick = operatorNick;
        this.targets = targets;
        this.targetNicks = targetNicks;
        this.extension = extension;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    protected JSONObject toJsonObject() throws JSONException {
        JSONObject json = super.toJsonObject();
        JSONObject data = new JSONObject();
        data.put("operator", operator);
        data.put("opeNick", operatorNick);
        if (targets != null) data.put("target", new JSONArray(targets));
        if (targetNicks != null) data.put("tarNick", new JSONArray(targetNicks));
        if (extension != null) data.put("ext", new JSONObject(extension));
        json.put("data", data);
        return json;
    }
}
