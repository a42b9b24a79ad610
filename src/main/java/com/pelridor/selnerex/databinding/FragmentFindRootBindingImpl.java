/*
 * Concrete binding for the find-root layout that turns an ID-to-slot table into the parent's typed
 * view fields. mapBindings walks the inflated tree and fills a 12-slot array, with slot 0 holding
 * the root. The private constructor casts each slot to its field type in the parent's parameter
 * order. The layout binds no expressions, so the remaining methods only set, test and clear a
 * single pending-rebind flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.fragment.view.ImageScaleView;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public class FragmentFindRootBindingImpl extends FragmentFindRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The casts below depend on these slot numbers. For example, tv_monthly maps to 11 and
        // bindings[11] is passed as the tenth view argument, tvMonthly, while tv_weekly's slot 10
        // goes eleventh, as tvWeekly.
        sViewsWithIds.put(R.id.view_pager_item, 1);
        sViewsWithIds.put(R.id.top_header_bg_image_view, 2);
        sViewsWithIds.put(R.id.tab_layout_container, 3);
        sViewsWithIds.put(R.id.game_category_container, 4);
        sViewsWithIds.put(R.id.teen_patti_text_view, 5);
        sViewsWithIds.put(R.id.ferris_wheel_text_view, 6);
        sViewsWithIds.put(R.id.fruit_loops_text_view, 7);
        sViewsWithIds.put(R.id.child_bar_title, 8);
        sViewsWithIds.put(R.id.tv_daily, 9);
        sViewsWithIds.put(R.id.tv_weekly, 10);
        sViewsWithIds.put(R.id.tv_monthly, 11);
    }

    /**
     * Starts at -1 so that a pending rebind shows even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FragmentFindRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentFindRootBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (DrawableSizeMutableTextView) bindings[6]
                , (DrawableSizeMutableTextView) bindings[7]
                , (LinearLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (LinearLayoutCompat) bindings[3]
                , (DrawableSizeMutableTextView) bindings[5]
                , (ImageScaleView) bindings[2]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (RtlViewPager) bindings[1]
        );
        // Removes the marker tag used to find the root during mapping. setRootTag then records
        // this binding on the root view.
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
        // Any variableId is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
