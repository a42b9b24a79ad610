/*
 * Holds one page of activity bill data: a page count plus a list whose entries each map a string
 * key to a group of ActivityBillDetail records; toString prints both fields.
 */
package com.pelridor.xchat_core.bills.bean;

import java.util.List;
import java.util.Map;

public class ActivityBillDetailListInfo {
    private int pageCount;

    /**
     * Each list element is a map, so one element can carry several keyed groups.
     */
    private List<Map<String, List<ActivityBillDetail>>> billList;

    public List<Map<String, List<ActivityBillDetail>>> getBillList() {
        return billList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBillList(List<Map<String, List<ActivityBillDetail>>> billList) {
        this.billList = billList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public String toString() {
        return "ActivityBillDetailListInfo{" +
                "pageCount=" + pageCount +
                ", billList=" + billList +
                '}';
    }


}
