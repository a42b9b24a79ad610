/*
 * One response of recharge bonus records: the page count and a list of maps, each keying a text to
 * its RechargeInfo records, in the same shape as the income and expend lists.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RechargeListInfo implements Serializable {
    private int pageCount;

    private List<Map<String, List<RechargeInfo>>> billList;

    public List<Map<String, List<RechargeInfo>>> getBillList() {
        return billList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBillList(List<Map<String, List<RechargeInfo>>> billList) {
        this.billList = billList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
