/*
 * Concrete binding for the find-root-game layout. mapBindings walks the inflated tree into a
 * 9-slot array with the root in slot 0, and the private constructor casts each slot into the
 * parent's fields. Slot numbers come from sViewsWithIds, and the parent's parameters are in a
 * different order, so each cast picks its slot by ID rather than by position. The layout binds no
 * expressions, so the flag methods only track whether a rebind is pending.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.fragment.view.ImageScaleView;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public class FragmentFindRootGameBindingImpl extends FragmentFindRootGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rule_introduction_image_view takes slot 8 although it is the third view parameter, so
        // bindings[8] is passed third. Changing a slot here without changing the matching cast
        // breaks the mapping.
        sViewsWithIds.put(R.id.view_pager_item, 1);
        sViewsWithIds.put(R.id.top_header_bg_image_view, 2);
        sViewsWithIds.put(R.id.tab_layout_container, 3);
        sViewsWithIds.put(R.id.child_bar_title, 4);
        sViewsWithIds.put(R.id.tv_daily, 5);
        sViewsWithIds.put(R.id.tv_weekly, 6);
        sViewsWithIds.put(R.id.tv_monthly, 7);
        sViewsWithIds.put(R.id.rule_introduction_image_view, 8);
    }

    /**
     * -1 makes hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentFindRootGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFindRootGameBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[8]
                , (FrameLayout) bindings[3]
                , (ImageScaleView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (RtlViewPager) bindings[1]
        );
        // Clears the root's marker tag from mapping. setRootTag then stores this binding on the
        // root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Accepts every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work is resetting the flag, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
