/*
 * Holds one user's uid and gold balance. The balance is a double, and PayCoreImpl subtracts whole
 * amounts from it in place. toString prints both fields.
 */
package com.pelridor.xchat_core.pay.bean;

import java.io.Serializable;

/**
 * <p> The user's wallet: the gold coins the user holds</p>
 */
public class WalletInfo implements Serializable {

    private long uid;
    private double goldNum;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(double goldNum) {
        this.goldNum = goldNum;
    }

    @Override
    public String toString() {
        return "WalletInfo{uid=" + uid + ", goldNum=" + goldNum + '}';
    }
}
