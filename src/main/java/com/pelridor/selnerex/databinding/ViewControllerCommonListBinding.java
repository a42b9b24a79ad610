/*
 * Holds typed, non-null references to eight views of a list screen layout: a Toolbar with a back
 * image and a title, a SmartRefreshLayout, a RecyclerView, a tip text view and two FrameLayout
 * containers. Each field is assigned once from the subclass's constructor arguments and never
 * changes afterwards.
 */
package com.pelridor.selnerex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ViewControllerCommonListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backImageView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;
    @NonNull
    public final AppCompatTextView emptyTipTextView;
    /**
     * The layout's root view, which is also the view this binding is attached to.
     */
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitleTextView;

    /**
     * The views come in field order, and the implementation maps slots to these positions; the
     * root FrameLayout in slot 0, for instance, arrives as rootContainer, the sixth view.
     */
    protected ViewControllerCommonListBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatImageView backImageView
            , FrameLayout contentContainer
            , RecyclerView recyclerView
            , SmartRefreshLayout swipeRefreshLayout
            , AppCompatTextView emptyTipTextView
            , FrameLayout rootContainer
            , Toolbar toolbar
            , TextView toolbarTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyTipTextView = emptyTipTextView;
        this.rootContainer = rootContainer;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

}
