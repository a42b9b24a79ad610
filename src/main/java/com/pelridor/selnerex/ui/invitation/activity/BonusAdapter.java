/*
 * Feeds the bonus list with two row types chosen by each item's getItemType(). Type 1 is a date
 * header whose time string is read as epoch milliseconds and shown as yyyy-MM-dd. Type 2 is a
 * record row showing the nick, the bonus and the recharged gold.
 */
package com.pelridor.selnerex.ui.invitation.activity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.invitation.BonusInfo;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;

/**
 * 绑定金币以明细适配器
 */
public class BonusAdapter extends BaseMultiItemQuickAdapter<BonusInfo, BaseViewHolder> {

    /**
     * The list passed in is the activity's backing list, so the adapter starts out showing those
     * rows.
     */
    public BonusAdapter(List<BonusInfo> data) {
        super(data);
        // Items must report type 1 or 2; convert draws nothing for any other type.
        addItemType(1, R.layout.list_income_bonus_title);
        addItemType(2, R.layout.list_expend_bonus_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, BonusInfo item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                // getTime() must hold a decimal epoch-millisecond string, or Long.parseLong throws
                // NumberFormatException.
                helper.setText(R.id.tv_date, DateTimeUtils.formatDate(Long.parseLong(item.getTime()), "yyyy-MM-dd"));
                helper.setBackgroundColor(R.id.tv_date, ResourcesCompat.getColor(helper.itemView.getContext().getResources(), R.color.color_F5F3F6, null));
                break;
            case 2:
                bindExpendItem(helper, item);
                break;
        }
    }


    /**
     * 设置支出布局
     */
    public void bindExpendItem(BaseViewHolder holder, BonusInfo item) {
        if (item == null) {
            return;
        }
        // The bonus is prefixed with "+", and the gold number fills the recharge_j format string
        // through String.format.
        holder.setText(R.id.user_name_text_view, item.getNick())
                .setText(R.id.tv_income, "+" + item.getBonusNum())
                .setText(R.id.tv_recharge, String.format(mContext.getString(R.string.recharge_j), item.getGoldNum()));
    }


}
