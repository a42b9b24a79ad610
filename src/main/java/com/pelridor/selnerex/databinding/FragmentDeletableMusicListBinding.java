/*
 * Declares typed references to the deletable music list layout's views, plus static factories that
 * inflate it. Both inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_deletable_music_list, which returns the concrete subclass. That subclass's
 * constructor supplies the six views to the protected constructor here, so each public field is
 * set once and stays final.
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

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist.OperationBottomButton;

/**
 * Abstract, so callers obtain it only through inflate, which builds the concrete implementation.
 */
public abstract class FragmentDeletableMusicListBinding extends ViewDataBinding {

    @NonNull
    public final AppToolBar appToolBar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView emptyTipTextView;

    @NonNull
    public final OperationBottomButton operationBottomButton;

    /**
     * Parameters are positional, so subclasses must pass the views in exactly this order (the
     * refresh layout fourth, the bottom button last), or fields receive the wrong views.
     */
    protected FragmentDeletableMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppToolBar appToolBar
            , FrameLayout frameLayout
            , RecyclerView recyclerView
            , SmartRefreshLayout smartRefreshLayout
            , AppCompatTextView emptyTipTextView
            , OperationBottomButton operationBottomButton
    ) {
        // Must run first. It records the component, the root view and the number of observed
        // fields, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.emptyTipTextView = emptyTipTextView;
        this.operationBottomButton = operationBottomButton;
    }

    @NonNull
    public static FragmentDeletableMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent, which is null when none has been
        // set.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDeletableMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast fails if the inflated layout is bound to a different binding class.
        return (FragmentDeletableMusicListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deletable_music_list, container, attachToParent, bindingComponent);
    }
}
