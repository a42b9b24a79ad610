/*
 * Typed handle for the dialog_bottom_face layout, exposing a RelativeLayout root, a RecyclerView,
 * a divider View and a DynamicFaceListView as final fields. Both inflate overloads end in
 * inflateInternal with no parent and attachToRoot false, so the returned root stays detached until
 * a caller adds it. A concrete subclass looks up the views and passes them to the protected
 * constructor.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.dynamicface.DynamicFaceListView;

public abstract class DialogBottomFaceBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final DynamicFaceListView faceListView;

    /**
     * The parent constructor runs first with the root and field count; the four views are then
     * stored unchanged.
     */
    protected DialogBottomFaceBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , RecyclerView recyclerView
            , View dividerView
            , DynamicFaceListView faceListView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.faceListView = faceListView;
    }

    @NonNull
    public static DialogBottomFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the layout's root is returned as is, and its XML layout parameters
        // take effect only once it is added to a container.
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.dialog_bottom_face, null, false, bindingComponent);
    }
}
