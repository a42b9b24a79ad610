package com.pelridor.xchat_core.bills.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a bill list. The item type picks the row layout (2 is a record row); the day text
 * and the record of the matching kind are set by the list screens.
 */
public class BillItemEntity implements MultiItemEntity {

    private final int itemType;

    public String time;
    public ExpendInfo mChargeExpendInfo;
    public ExpendInfo mGiftExpendInfo;
    public IncomeInfo mGiftInComeInfo;
    public RechargeInfo rechargeInfo;
    public GameExpendInfo gameExpendInfo;
    public ActivityBillDetail activityBillDetail;

    public BillItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
