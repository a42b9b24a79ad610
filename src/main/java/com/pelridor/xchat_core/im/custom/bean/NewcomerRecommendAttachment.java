/*
 * Wraps a NewcomerInfo in a custom attachment, turning the whole payload into that object with
 * Gson and writing back only its avatar, nick and uid with fastjson.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelridor.xchat_core.home.NewcomerInfo;

public class NewcomerRecommendAttachment extends CustomAttachment {
    private NewcomerInfo newcomerInfo;

    public NewcomerRecommendAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // The payload is converted by its JSON text; any exception is printed and swallowed,
            // leaving newcomerInfo at its prior value, which is null on a fresh instance.
            newcomerInfo = new Gson().fromJson(data.toString(), NewcomerInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // With no newcomerInfo the payload still carries all three keys, filled with the fixed
        // values "", "ROOM" and 0.
        boolean isParams = null == newcomerInfo;
        data.put("avatar", isParams ? "" : newcomerInfo.getAvatar());
        data.put("nick", isParams ? "ROOM" : newcomerInfo.getNick());
        data.put("uid", isParams ? 0L : newcomerInfo.getUid());
        return data;
    }
}
