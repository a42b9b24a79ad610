/*
 * Serializable bundle of four strings (a title, an image URL, a description and a URL to show),
 * set and read through plain accessors with no validation, so any of them may be null.
 */
package com.pelridor.xchat_core.redpacket;

import java.io.Serializable;

public class WebViewInfo implements Serializable {
    private String title;
    private String imgUrl;
    private String desc;
    private String showUrl;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Wraps each string in single quotes without escaping, so a null field prints as 'null' and
     * looks the same as the text null.
     */
    @Override
    public String toString() {
        return "WebViewInfo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", showUrl='" + showUrl + '\'' +
                '}';
    }
}
