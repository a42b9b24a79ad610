/*
 * Pairs a rank type code with a list of avatar strings. rankType can be compared with TYPE_CP
 * through TYPE_RANK (1 to 4), but nothing here checks it, so any int from the data is kept.
 */
package com.pelridor.xchat_core.home;

import java.util.List;

public class RankItemInfo {
    public static final int TYPE_CP = 1;
    public static final int TYPE_PK = 2;
    public static final int TYPE_WEEK = 3;
    public static final int TYPE_RANK = 4;

    /**
     * Zero when never filled, which matches none of the TYPE_ constants.
     */
    private int rankType;
    private List<String> avatars;

    public List<String> getAvatars() {
        return avatars;
    }

    public int getRankType() {
        return rankType;
    }

    @Override
    public String toString() {
        return "RankItemInfo{" +
                "rankType=" + rankType +
                ", avatars=" + avatars +
                '}';
    }
}
