/*
 * Renders charge bill entries in a BillBaseAdapter list. The constructor registers the
 * list_charge_bills_item layout for item type 2, and bindBillItem fills each row from the entry's
 * mChargeExpendInfo.
 */
package com.pelridor.selnerex.ui.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.ExpendInfo;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.List;

public class ChargeBillsAdapter extends BillBaseAdapter {

    public ChargeBillsAdapter(List<BillItemEntity> appTestList) {
        super(appTestList);
        addItemType(2, R.layout.list_charge_bills_item);
    }

    @Override
    public void bindBillItem(BaseViewHolder helper, BillItemEntity item) {
        ExpendInfo chargeExpendInfo = item.mChargeExpendInfo;
        // An entry without charge data is left unbound, so the recycled row keeps its old text.
        if (null == chargeExpendInfo) {
            return;
        }
        // The gold line joins the localized words and the amount with spaces, for example
        // "<charge> 100 <gold>". The record time uses the full yyyy-MM-dd HH:mm:ss pattern.
        helper.setText(R.id.tv_gold,
                mContext.getResources().getString(R.string.charge) + " " + chargeExpendInfo.getGoldNum() + " " +
                        mContext.getResources().getString(R.string.gold))
                .setText(R.id.tv_money, chargeExpendInfo.getShowStr())
                .setText(R.id.tv_charge_time, DateTimeUtils.formatDate(chargeExpendInfo.getRecordTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
