package com.pelridor.xchat_core.invitation;

import java.io.Serializable;

/**
 * The user's recharge-share summary: the invitation code, today's and the total bonus, and how
 * many people were invited today and in all.
 */
public class RechargeShare implements Serializable {

    private String code;
    private String bonus;
    private String bonusTotal;
    private int number;
    private int numberTotal;

    public String getCode() {
        return code;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonusTotal() {
        return bonusTotal;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberTotal() {
        return numberTotal;
    }
}
