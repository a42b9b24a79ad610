/*
 * Exposes the list view and the pull-to-refresh view of the fragment_explore layout as typed final
 * fields. inflate supplies the default binding component, and inflateWithComponent inflates the
 * layout through ViewDataBinding.inflateInternal. After that, the concrete subclass fills both
 * fields through the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout;

public abstract class FragmentExploreBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppSwipeRefreshLayout swipeRefreshLayout;

    protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView recyclerView, AppSwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExploreBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        // The layout is inflated without a parent and left unattached, so the caller must add the
        // returned root to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
    }
}
