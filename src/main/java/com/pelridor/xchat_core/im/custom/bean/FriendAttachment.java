/*
 * Marks a friend message as a custom attachment with no extra payload: it packs an empty object
 * and defers parsing to the parent.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class FriendAttachment extends CustomAttachment {

    public FriendAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject json = new JSONObject();

        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Adds nothing to the parent's parsing.
        super.parseData(data);

    }
}
