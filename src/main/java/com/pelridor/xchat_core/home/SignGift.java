package com.pelridor.xchat_core.home;

import java.io.Serializable;

/**
 * <p> A reward of signing in (or of an egg draw): what it is and how much</p>
 * {@link #getAwardType()}: 1 and 5 peas, 2 and 7 gold coins, others an item shown by name.
 * {@link #getType()} -1 means no reward.
 */
public class SignGift implements Serializable {

    private long id;
    private int type;
    private int ty;
    private int awardType;
    private String name;
    private String num;
    private String url;

    /**
     * A sample reward, for trying the reward dialogs.
     */
    public static SignGift fake() {
        SignGift gift = new SignGift();
        gift.id = 1;
        gift.type = 1;
        gift.awardType = 2;
        gift.name = "Gold";
        gift.num = "100";
        gift.url = "";
        return gift;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Which text the reward dialog uses.
     */
    public int getTy() {
        return ty;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
