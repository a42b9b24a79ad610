/*
 * Abstract data-binding base for the tip layout, with two image views and a text view as public
 * final fields, plus static inflate helpers for R.layout.layout_lucky_gift_tip_view. Inflation
 * goes through ViewDataBinding.inflateInternal, which builds the concrete subclass that calls the
 * protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class LayoutLuckyGiftTipViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView helpImageView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatTextView tipTextView;

    protected LayoutLuckyGiftTipViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView helpImageView,
            AppCompatImageView closeImageView, AppCompatTextView tipTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpImageView = helpImageView;
        this.closeImageView = closeImageView;
        this.tipTextView = tipTextView;
    }

    /**
     * Defaults the binding component to DataBindingUtil.getDefaultComponent(); with attachToRoot
     * false the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static LayoutLuckyGiftTipViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component; it passes the layout id and the other
     * arguments straight to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static LayoutLuckyGiftTipViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_lucky_gift_tip_view, root, attachToRoot, component);
    }
}
