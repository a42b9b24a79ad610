package com.pelridor.selnerex.bindadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A list adapter whose rows are data-bound layouts: each item is set as the layout's variable
 * variableId (a BR id) and bound at once.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {

    private final int variableId;

    public BaseAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(BindingViewHolder helper, T item) {
        if (helper.getBinding() == null) return;
        helper.getBinding().setVariable(variableId, item);
        helper.getBinding().executePendingBindings();
    }
}
