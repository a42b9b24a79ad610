/*
 * Serializable holder for one red packet's name, its amount as a double, an owner uid, an int type
 * and an alert flag, read and written through plain getters and setters with no checks, so a new
 * instance holds null, 0 and false.
 */
package com.pelridor.xchat_core.redpacket;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or renaming a field makes earlier serialized forms unreadable.
 */
public class RedPacketInfoV2 implements Serializable {

    private String packetName;
    private double packetNum;
    private long uid;
    private int type;
    private boolean needAlert;

    public String getPacketName() {
        return packetName;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
