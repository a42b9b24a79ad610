/*
 * Binds each ChargeBean to one list_item_charge row, showing its special notice only when it has
 * one, plus its product name and a dollar-prefixed amount.
 */
package com.pelridor.selnerex.ui.pay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.pay.bean.ChargeBean;
import com.pelridor.xchat_framework.util.util.StringUtils3;

public class ChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {

    public ChargeAdapter() {
        super(R.layout.list_item_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        if (item == null)
            return;
        // setGone shows the notice view when the description is non-empty and hides it otherwise;
        // setting empty text in that case clears text left in a reused row.
        helper.setGone(R.id.tv_special_notice, StringUtils3.isNotEmpty(item.getSpecialDesc()))
                .setText(R.id.tv_special_notice, StringUtils3.isNotEmpty(item.getSpecialDesc()) ? item.getSpecialDesc() : "")
                .setText(R.id.item_charge_gold, String.valueOf(item.getProdNameNew()))
                .setText(R.id.item_charge_money, "$" + item.getMoney());

    }
}
