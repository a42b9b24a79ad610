/*
 * Keeps each list row's data binding so the adapter can set the row's item on it.
 */
package com.pelridor.selnerex.bindadapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A list row holding the data binding of its item layout.
 */
public class BindingViewHolder extends BaseViewHolder {

    private final ViewDataBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // A binding already attached to the view is reused; otherwise bind creates one, and
        // BaseAdapter.convert skips any row where this is still null.
        binding = bound != null ? bound : DataBindingUtil.bind(view);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
