/*
 * Binds recharge options to list_item_room_charge rows, showing each option's product name, its
 * money amount with a "$" prefix, and an optional notice.
 */
package com.pelridor.selnerex.ui.pay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_framework.util.util.StringUtils3;

public class RoomDialogChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {


    public RoomDialogChargeAdapter() {
        super(R.layout.list_item_room_charge);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        // A null item returns at once, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // The notice view is visible only when the special description is non-empty and gone
        // otherwise.
        helper.setGone(R.id.tv_special_notice, StringUtils3.isNotEmpty(item.getSpecialDesc()))
                .setText(R.id.tv_special_notice, StringUtils3.isNotEmpty(item.getSpecialDesc()) ? item.getSpecialDesc() : "")
                .setText(R.id.item_charge_gold, String.valueOf(item.getProdNameNew()))
                .setText(R.id.item_charge_money,  "$" + item.getMoney());
    }

}
