/*
 * Binds each ChargeAwardInfo to a first-recharge award grid cell, showing its count as, for
 * example, "x5" for num 5 and loading its image URL into iv_gift through
 * ImageLoadUtils.loadAvatar.
 */
package com.pelridor.selnerex.ui.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class FirstRechargeAdapter extends BaseQuickAdapter<ChargeAwardInfo, BaseViewHolder> {

    public FirstRechargeAdapter() {
        super(R.layout.layout_dialog_first_recharge_award_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeAwardInfo item) {
        // Null entries are skipped, leaving the cell's views as they were.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_gift_count, "x" + item.getNum());
        ImageLoadUtils.loadAvatar(mContext, item.getUrl(), (ImageView) helper.getView(R.id.iv_gift));
    }
}
