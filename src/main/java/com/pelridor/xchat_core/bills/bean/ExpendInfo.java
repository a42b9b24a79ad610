/*
 * Serializable holder of one spending record, filled through its setters and read through its
 * getters with no logic between them. Gift records use the receiver's nick and the gift's name and
 * picture, and charge records the shown text; both kinds carry a gold count and a time.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;

/**
 * A spending or charge record of the bill lists: gift sent (gift, receiver) or gold charged
 * (amount and the money text shown beside it).
 */
public class ExpendInfo implements Serializable {
    private long recordTime;
    /**
     * Gold is kept as a String, so a caller doing arithmetic must parse it first and handle text
     * that is not a number.
     */
    private String goldNum;
    private String targetNick;
    private String giftName;
    private String giftPic;
    private String showStr;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }
}
