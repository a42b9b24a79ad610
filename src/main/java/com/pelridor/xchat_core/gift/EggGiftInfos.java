/*
 * Wraps a list of EggGiftInfo entries; the field is package-private, so code in this package can
 * reach it without the accessors.
 */
package com.pelridor.xchat_core.gift;

import java.util.List;

public class EggGiftInfos {

    List<EggGiftInfo> giftList;

    public List<EggGiftInfo> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<EggGiftInfo> giftList) {
        this.giftList = giftList;
    }

    @Override
    public String toString() {
        return "EggGiftInfos{" +
                "giftList=" + giftList +
                '}';
    }
}
