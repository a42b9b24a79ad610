/*
 * Declares the views of the fragment_activity_banner layout as final references: a toolbar, an
 * image view, a red-point widget, a RecyclerView and a swipe-refresh container. A subclass finds
 * those views and hands them to the protected constructor. Both static inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns its binding typed as this
 * class.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;
import com.pelridor.selnerex.ui.widget.ReviewBannerRedPoint;

public abstract class FragmentActivityBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar appToolBar;

    @NonNull
    public final AppCompatImageView createActivityImageView;

    @NonNull
    public final ReviewBannerRedPoint reviewBannerRedPoint;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppSwipeRefreshLayout swipeRefreshLayout;

    protected FragmentActivityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppToolBar appToolBar, AppCompatImageView createActivityImageView,
        ReviewBannerRedPoint reviewBannerRedPoint, RecyclerView recyclerView,
        AppSwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.createActivityImageView = createActivityImageView;
        this.reviewBannerRedPoint = reviewBannerRedPoint;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component, then forwards to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is inflated detached, so the caller
        // must add getRoot() to a container.
        return ViewDataBinding.<FragmentActivityBannerBinding>inflateInternal(inflater, R.layout.fragment_activity_banner, null, false, component);
    }
}
