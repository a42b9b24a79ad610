/*
 * A plain holder for one recharge product as read from a reply. isSelected marks the product
 * chosen in a list and is the only field that is not product data.
 */
package com.pelridor.xchat_core.pay.bean;

import java.io.Serializable;

/**
 * <p> A recharge product: the store product id, its price and the gold it gives</p>
 */
public class ChargeBean implements Serializable {

    private String chargeProdId;
    /**
     * Price in US dollars.
     */
    private double money;
    /**
     * Gold the product gives, as shown.
     */
    private String prodNameNew;
    private String specialDesc;
    /**
     * The numeric gold count, a long, while prodNameNew carries the same gold as display text.
     */
    private long goldNum;
    /**
     * Starts false. setSelected is the only place that changes it.
     */
    private boolean isSelected;

    public ChargeBean() {
    }

    /**
     * Builds a product with only a price set. The id and texts stay null and goldNum stays zero.
     */
    public ChargeBean(double money) {
        this.money = money;
    }

    public String getChargeProdId() {
        return chargeProdId;
    }

    public void setChargeProdId(String chargeProdId) {
        this.chargeProdId = chargeProdId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getProdNameNew() {
        return prodNameNew;
    }

    public void setProdNameNew(String prodNameNew) {
        this.prodNameNew = prodNameNew;
    }

    public String getSpecialDesc() {
        return specialDesc;
    }

    public void setSpecialDesc(String specialDesc) {
        this.specialDesc = specialDesc;
    }

    public long getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
