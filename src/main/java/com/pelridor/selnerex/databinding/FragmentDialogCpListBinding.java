/*
 * Holds typed references to the five named views of the CP list dialog layout and provides
 * factories that inflate it. Both overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_dialog_cp_list, which creates the concrete subclass. That subclass's
 * constructor passes the views to the protected constructor here, which stores them in final
 * fields.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.StatusLayout;

public abstract class FragmentDialogCpListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView emptyTipTextView;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Parameters are positional: subclasses must pass the five views in this order, ending with
     * statusLayout.
     */
    protected FragmentDialogCpListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout
            , RecyclerView recyclerView
            , SmartRefreshLayout smartRefreshLayout
            , AppCompatTextView emptyTipTextView
            , StatusLayout statusLayout
    ) {
        // Java requires the super constructor to run before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.emptyTipTextView = emptyTipTextView;
        this.statusLayout = statusLayout;
    }

    @NonNull
    public static FragmentDialogCpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Falls back to the default DataBindingComponent, which may be null.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogCpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast fails if the inflated layout is bound to a different binding class.
        return (FragmentDialogCpListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_cp_list, container, attachToParent, bindingComponent);
    }
}
