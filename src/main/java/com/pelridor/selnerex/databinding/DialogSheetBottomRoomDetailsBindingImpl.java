/*
 * Concrete binding that fills the base class's view fields from an id-to-index table and tracks
 * pending work in a dirty-flag word. The layout has no variables or observable fields, so
 * executeBindings only clears the flags and setVariable reports success without storing anything.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public class DialogSheetBottomRoomDetailsBindingImpl extends DialogSheetBottomRoomDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a slot in the array built by mapBindings, and slot 0 holds the root,
        // which is why the constructor reads slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_title_text_view, 1);
        sViewsWithIds.put(R.id.room_settings_image_view, 2);
        sViewsWithIds.put(R.id.main_indicator, 3);
        sViewsWithIds.put(R.id.view_pager2, 4);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogSheetBottomRoomDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSheetBottomRoomDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (ViewPager) bindings[4]
        );
        // All bits set marks everything pending until invalidateAll narrows it to one bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Invalidate through binder after inflation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables. requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
