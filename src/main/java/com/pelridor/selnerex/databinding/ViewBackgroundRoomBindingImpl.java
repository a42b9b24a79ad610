/*
 * Binds a RelativeLayout-rooted layout in two steps. The public constructor walks the view tree
 * once into a six-slot array. The private constructor hands slots 1–5 to the parent binding and
 * keeps slot 0 as the root. A single dirty flag tracks whether a rebind is pending. Since there
 * are no variables or observable fields, executing bindings only clears that flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class ViewBackgroundRoomBindingImpl extends ViewBackgroundRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root, so
        // the IDs start at 1.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.avatar_image, 1);
        viewIdIndexes.put(R.id.nick_name_text_view, 2);
        viewIdIndexes.put(R.id.tv_id, 3);
        viewIdIndexes.put(R.id.avatar_close_image, 4);
        viewIdIndexes.put(R.id.iv_main_floating_state, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public ViewBackgroundRoomBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        // Six slots: the root plus the five IDs listed above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6,
                includedLayouts, viewIdIndexes));
    }

    private ViewBackgroundRoomBindingImpl(DataBindingComponent dataBindingComponent, View root,
            Object[] bindings) {
        // Passes zero observable local fields; the views follow the parent's parameter order, not
        // slot order, so slot 4 (avatar_close_image) goes first.
        super(dataBindingComponent, root, 0
                , (ImageView) bindings[4]
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        dirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag stores this binding there
        // so it can be looked up from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
