/*
 * Notice attachment for a couple-space invitation, holding the current user's uid, the invited cp
 * uid, a cover image URL and a title. packData writes these four fields under their own names.
 * fromJson and parseData each read the same keys back after calling their super versions, so a key
 * change must be made in all three places.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p>  cp空间邀请通知</p>
 */
public class CoupleSpaceInvitationNoticeAttachment extends CustomAttachment {
    // 当前用户id
    private String uid;
    // 邀请的用户id
    private String cpUid;
    // CP空间图片封面
    private String imageUrl;
    // 标题
    private String title;

    public String getCpUid() {
        return cpUid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("cpUid", cpUid);
        data.put("imageUrl", imageUrl);
        data.put("title", title);

        return data;
    }

    @Override
    public void fromJson(JSONObject data) {
        // Runs the base fromJson first, then overwrites the four fields from the same object; an
        // absent key leaves its field null.
        super.fromJson(data);
        uid = data.getString("uid");
        cpUid = data.getString("cpUid");
        imageUrl = data.getString("imageUrl");
        title = data.getString("title");
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        super.parseData(jsonObject);
        uid = jsonObject.getString("uid");
        cpUid = jsonObject.getString("cpUid");
        imageUrl = jsonObject.getString("imageUrl");
        title = jsonObject.getString("title");

    }

    /**
     * main and sub pass to CustomAttachment unchanged; the four fields stay null until they are
     * parsed or set.
     */
    public CoupleSpaceInvitationNoticeAttachment(int main, int sub) { super(main, sub);}

    public void setCpUid(String cpUid) {
        this.cpUid = cpUid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
