/*
 * Serializable holder of one recharge-share bonus record, its time and bonus amount, set and read
 * only through plain getters and setters.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;

/**
 * A recharge-share bonus record of the bill lists.
 */
public class RechargeInfo implements Serializable {
    private long recordTime;
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    private String bonusNum;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }
}
