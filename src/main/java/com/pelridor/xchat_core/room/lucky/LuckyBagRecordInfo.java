/*
 * Read-only summary of one user's lucky-bag activity: avatar, nick, bag counts, total gold and a
 * list of LuckyBagInfo records. There are no setters, so these values come from outside the class.
 */
package com.pelridor.xchat_core.room.lucky;

import java.util.List;

public class LuckyBagRecordInfo {

    private String avatar;
    private int bagNum;
    private int grabBagNum;
    private String nick;
    /**
     * Declared as int here, while LuckyBagInfo keeps totalGold as a long.
     */
    private int totalGold;
    private List<LuckyBagInfo> records;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public int getBagNum() {
        return bagNum;
    }

    public int getGrabBagNum() {
        return grabBagNum;
    }

    public String getNick() {
        return nick;
    }

    public int getTotalGold() {
        return totalGold;
    }

    public List<LuckyBagInfo> getRecords() {
        return records;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // uid is left out of this text.
        return "LuckyBagRecordInfo{" +
                "avatar='" + avatar + '\'' +
                ", bagNum=" + bagNum +
                ", grabBagNum=" + grabBagNum +
                ", nick='" + nick + '\'' +
                ", totalGold=" + totalGold +
                ", records=" + records +
                '}';
    }
}
