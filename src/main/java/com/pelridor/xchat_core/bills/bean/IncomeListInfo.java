/*
 * One response of income records: the page count and the records grouped by day, each day a single
 * map inside billList, so reading them means walking the list and then each map's entries.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IncomeListInfo implements Serializable {
    private int pageCount;

    /**
     * One map a day: the day's text to that day's records.
     */
    private List<Map<String, List<IncomeInfo>>> billList;

    public List<Map<String, List<IncomeInfo>>> getBillList() {
        return billList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBillList(List<Map<String, List<IncomeInfo>>> billList) {
        this.billList = billList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
