/*
 * Response holder for a ranking page: the ranked rows in data, the rows in my, and a list of gift
 * strings. The lists are stored and returned by reference, and each is null until set.
 */
package com.pelridor.xchat_core.result;

import java.util.List;

public class CpRankResult {

    private List<CpRankInfo> data;
    private List<CpRankInfo> my;
    private List<String> gift;

    public List<CpRankInfo> getData() {
        return data;
    }

    public List<String> getGift() {
        return gift;
    }

    public List<CpRankInfo> getMy() {
        return my;
    }

    public void setData(List<CpRankInfo> data) {
        this.data = data;
    }

    public void setGift(List<String> gift) {
        this.gift = gift;
    }

    public void setMy(List<CpRankInfo> my) {
        this.my = my;
    }

    /**
     * Each list prints its rows through CpRankInfo.toString.
     */
    @Override
    public String toString() {
        return "CpRankResult{" +
                "data=" + data +
                ", my=" + my +
                ", gift=" + gift +
                '}';
    }
}
