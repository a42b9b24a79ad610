/*
 * Holds a like summary: an int total plus a ranking list of UserLikeItemInfo rows, with plain
 * getters, setters and a toString that prints both fields.
 */
package com.pelridor.xchat_core.user;

import java.util.List;

public class UserLikeInfo {

    private int totalLike;
    private List<UserLikeItemInfo> rankList;

    public List<UserLikeItemInfo> getRankList() {
        return rankList;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public void setRankList(List<UserLikeItemInfo> rankList) {
        this.rankList = rankList;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    @Override
    public String toString() {
        return "UserLikeInfo{" +
                "totalLike=" + totalLike +
                ", rankList=" + rankList +
                '}';
    }
}
