package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.gift.GiftInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> Choices for starting a PK: the gifts to vote with, the gold it costs and the durations</p>
 */
public class PkCreateInfo implements Serializable {

    private List<GiftInfo> gift = new ArrayList<>();
    private int gold;
    /**
     * Durations offered, in minutes.
     */
    private List<Integer> time = new ArrayList<>();

    public List<GiftInfo> getGift() {
        return gift;
    }

    public void setGift(List<GiftInfo> gift) {
        this.gift = gift;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<Integer> getTime() {
        return time == null ? new ArrayList<Integer>() : time;
    }

    public void setTime(List<Integer> time) {
        this.time = time;
    }
}
