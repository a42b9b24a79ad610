package com.pelridor.xchat_core.invitation;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of the recharge-share bonus list: a date header (type 1, time only) or a bonus record
 * (type 2: the invited user, the gold they recharged and the bonus earned).
 */
public class BonusInfo implements MultiItemEntity, Serializable {

    private int itemType;
    private String time;
    private String nick;
    private String bonusNum;
    private String goldNum;

    public BonusInfo() {
    }

    public BonusInfo(int itemType, String time) {
        this.itemType = itemType;
        this.time = time;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTime() {
        return time;
    }

    public String getNick() {
        return nick;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public String getGoldNum() {
        return goldNum;
    }
}
