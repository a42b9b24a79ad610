/*
 * Exposes six views of the fragment_gaming_rooms layout as typed final fields: an AppToolBar, a
 * frame container, a RecyclerView of rooms, a SmartRefreshLayout, a header text view and a
 * StatusLayout. inflate uses the default binding component, and inflateWithComponent inflates the
 * layout without a parent through ViewDataBinding.inflateInternal. The concrete subclass then
 * supplies each view to the protected constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.pelridor.selnerex.common.widget.StatusLayout;

public abstract class FragmentGamingRoomsBinding extends ViewDataBinding {

    @NonNull
    public final AppToolBar toolBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView roomsRecyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final AppCompatTextView headerTextView;
    /**
     * Kept as a public field, so callers can switch its state directly instead of going through
     * getRoot.
     */
    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Each argument is stored unchanged in the field of the same name, so the subclass's argument
     * order must match this parameter list.
     */
    protected FragmentGamingRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppToolBar toolBar, FrameLayout frameContainer, RecyclerView roomsRecyclerView,
                                         SmartRefreshLayout smartRefreshLayout, AppCompatTextView headerTextView, StatusLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        this.frameContainer = frameContainer;
        this.roomsRecyclerView = roomsRecyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.headerTextView = headerTextView;
        this.statusLayout = statusLayout;
    }

    @NonNull
    public static FragmentGamingRoomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGamingRoomsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned detached and the caller
        // must add it to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gaming_rooms, null, false,
                component);
    }
}
