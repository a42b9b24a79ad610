/*
 * Serializable record of a shared red bag: a double amount, a long creation time and an alert
 * flag, set and read through unchecked accessors and printed field by field for logging.
 */
package com.pelridor.xchat_core.redpacket;

import java.io.Serializable;

public class ShareRedBagInfo implements Serializable {
    private double packetNum;
    private long   createTime;
    private boolean needAlert;

    public long getCreateTime() {
        return createTime;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    /**
     * Prints all three fields, so a default instance shows packetNum=0.0, createTime=0,
     * needAlert=false.
     */
    @Override
    public String toString() {
        return "ShareRedBagInfo{" +
                "packetNum=" + packetNum +
                ", createTime=" + createTime +
                ", needAlert=" + needAlert +
                '}';
    }
}
