/*
 * Holds four strings, title, desc, picUrl and webUrl. Each is packed and parsed under a key of the
 * same name.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * A notice shown as a card in a P2P chat: a title, a description, a picture and the web page it
 * opens.
 */
public class NoticeAttachment extends CustomAttachment {

    private String title;
    private String desc;
    private String picUrl;
    private String webUrl;

    /**
     * This is the class's only constructor. It takes first and second, and
     * CustomAttachParser.create finds it and calls it.
     */
    public NoticeAttachment(int first, int second) {
        super(first, second);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // fastjson's toJSONString leaves null values out by default, so a null field does not
        // appear in the JSON that is sent.
        data.put("title", title);
        data.put("desc", desc);
        data.put("picUrl", picUrl);
        data.put("webUrl", webUrl);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves the matching field null.
        title = data.getString("title");
        desc = data.getString("desc");
        picUrl = data.getString("picUrl");
        webUrl = data.getString("webUrl");
    }
}
