/*
 * Serializable holder of one gift won in the egg game: the gift's id, name, count, gold price and
 * picture, and when it was won. A free-draw result lists these, and IGiftCore.sendLotteryMeg takes
 * one with a count to tell the current room.
 */
package com.pelridor.xchat_core.gift;

import java.io.Serializable;

/**
 * <p> A gift won from the egg (bean planting) game</p>
 */
public class EggGiftInfo implements Serializable {

    /**
     * An int, the same type GiftInfo uses for its giftId key, so IGiftCore.findGiftInfoById can
     * look the gift up in the gift list.
     */
    private int giftId;
    private String giftName;
    private int giftNum;
    private int goldPrice;
    private String picUrl;
    /**
     * When it was won, in milliseconds.
     */
    private long createTime;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
