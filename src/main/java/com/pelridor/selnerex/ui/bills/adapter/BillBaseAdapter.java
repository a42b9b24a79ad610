package com.pelridor.selnerex.ui.bills.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bills.bean.BillItemEntity;

import java.util.List;

/**
 * Base of the bill list adapters. Each subclass registers the layout of its record rows
 * (item type 2) and binds one record in bindItem or bindBillItem.
 */
public abstract class BillBaseAdapter extends BaseMultiItemQuickAdapter<BillItemEntity, BaseViewHolder> {

    public BillBaseAdapter(List<BillItemEntity> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItemEntity item) {
        if (item.getItemType() == 2) {
            bindItem(helper, item);
        }
    }

    public void bindItem(BaseViewHolder helper, BillItemEntity item) {
        bindBillItem(helper, item);
    }

    public void bindBillItem(BaseViewHolder helper, BillItemEntity item) {
    }
}
