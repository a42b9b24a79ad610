/*
 * Serializable record pairing a text with an asset path, plus optional metadata (ids, name,
 * pictures, status, type, timestamps) that is set through setters after construction. Only the
 * constructor fills text and assetPath, which are public and mutable. The other fields start at
 * Java defaults, except id, which starts at -1. The dynamic flag is stored as an int but read back
 * as a boolean.
 */
package com.pelridor.xchat_core.nim.bean;

import java.io.Serializable;

public class Entry implements Serializable {

    public String text;

    public String assetPath;

    private long adminId;
    private long createTime;
    private int hasDynamic;
    /**
     * Starts at -1 rather than 0, so getId returns -1 for an entry built from text and asset path
     * alone until setId is called.
     */
    private long id = -1;
    private String name;
    private String picture;
    private int status;
    private String staticPicture;
    private int type;

    public Entry(String text, String assetPath) {
        this.text = text;
        this.assetPath = assetPath;
    }


    public long getAdminId() {
        return this.adminId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    /**
     * True only when the stored flag is exactly 1; 0, 2 or -1 all read as false, so
     * setHasDynamic(2) followed by this call gives false.
     */
    public boolean getHasDynamic() {
        return hasDynamic == 1;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPicture() {
        return this.picture;
    }

    public String getStaticPicture() {
        return this.staticPicture;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public void setAdminId(long adminId) {
        this.adminId = adminId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHasDynamic(int hasDynamic) {
        this.hasDynamic = hasDynamic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStaticPicture(String staticPicture) {
        this.staticPicture = staticPicture;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Entry{" +
                "text='" + text + '\'' +
                ", assetPath='" + assetPath + '\'' +
                ", adminId=" + adminId +
                ", createTime=" + createTime +
                ", hasDynamic=" + hasDynamic +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                ", status=" + status +
                ", staticPicture='" + staticPicture + '\'' +
                ", type=" + type +
                '}';
    }
}
