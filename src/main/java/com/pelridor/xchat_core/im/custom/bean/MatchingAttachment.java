/*
 * Carries a single nickname in a custom chat attachment: packData writes it under "matchingNick",
 * and parseData lets the superclass read the same object before reading it back.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class MatchingAttachment extends CustomAttachment{

    private String matchingNick;

    public MatchingAttachment(int first, int second) {
        super(first, second);
    }

    public String getMatchingNick() {
        return matchingNick;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("matchingNick", matchingNick);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        // A payload without the key leaves matchingNick null.
        matchingNick = data.getString("matchingNick");
    }

    public void setMatchingNick(String matchingNick) {
        this.matchingNick = matchingNick;
    }
}
