/*
 * Serializable page of consumption data: pageCount plus a list of maps, each keying a string to a
 * group of GameExpendInfo rows; the type only stores and returns them.
 */
package com.pelridor.xchat_core.bills.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GameExpendListInfo implements Serializable {
    private int pageCount;

    private List<Map<String, List<GameExpendInfo>>> billList;

    public List<Map<String, List<GameExpendInfo>>> getBillList() {
        return billList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBillList(List<Map<String, List<GameExpendInfo>>> billList) {
        this.billList = billList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
