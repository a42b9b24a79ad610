/*
 * Renders recharge-share entries in a BillBaseAdapter list, using the same list_charge_bills_item
 * layout as ChargeBillsAdapter for item type 2. It fills each row from the entry's rechargeInfo,
 * skipping entries that have none.
 */
package com.pelridor.selnerex.ui.bills.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;
import com.pelridor.xchat_core.bills.bean.RechargeInfo;
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.List;

public class RechargeAdapter extends BillBaseAdapter {

    public RechargeAdapter(List<BillItemEntity> list) {
        super(list);
        addItemType(2, R.layout.list_charge_bills_item);
    }

    @Override
    public void bindBillItem(BaseViewHolder helper, BillItemEntity item) {
        RechargeInfo info = item.rechargeInfo;
        if (null == info)
            return;
        // A plus sign marks the bonus as a gain, so a bonusNum of 50 shows as "+50". The value is
        // drawn in a fixed reddish color, with the gold icon at the start and 5dp of padding.
        TextView tv_money = helper.getView(R.id.tv_money);
        tv_money.setText("+" + info.getBonusNum());
        tv_money.setCompoundDrawablePadding(ScreenUtil.dip2px(5.0F));
        tv_money.setCompoundDrawablesRelative(TextViewDrawableUtils.getCompoundDrawables(mContext, R.drawable.icon_gold_num), null, null, null);
        tv_money.setTextColor(Color.parseColor("#F15D49"));
        // Only the time of day is shown, with the HH:mm:ss pattern, while the charge list shows
        // the full date as well.
        helper.setText(R.id.tv_gold, mContext.getString(R.string.menu_my_recharge_share))
                .setText(R.id.tv_charge_time, DateTimeUtils.formatDate(info.getRecordTime(), "HH:mm:ss"));
    }
}
