package com.pelridor.xchat_core.invitation;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A page of bonus records, grouped by day (the day's text to its records), with today's and the
 * total bonus.
 */
public class BonusResult implements Serializable {

    private List<Map<String, List<BonusInfo>>> bonusList;
    private String bonusNew;
    private String bonusTotal;

    public List<Map<String, List<BonusInfo>>> getBonusList() {
        return bonusList;
    }

    public String getBonusNew() {
        return bonusNew;
    }

    public String getBonusTotal() {
        return bonusTotal;
    }
}
