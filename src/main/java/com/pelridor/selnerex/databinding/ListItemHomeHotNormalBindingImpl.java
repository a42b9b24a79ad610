/*
 * Binds the home hot room list item by mapping twelve view ids to slots, passing those views to
 * the ListItemHomeHotNormalBinding base and keeping the root RelativeLayout privately. Nothing is
 * bound to data, so invalidateAll and executeBindings only set and clear a dirty flag, which is
 * read and written under this object's monitor.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ListItemHomeHotNormalBindingImpl extends ListItemHomeHotNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; ids fill slots 1 to 12, and a slot number here must match the index read
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.room_cover_container, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_frame, 3);
        sViewsWithIds.put(R.id.lock_bg, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.ll_tab, 6);
        sViewsWithIds.put(R.id.iv_tab_county, 7);
        sViewsWithIds.put(R.id.room_tag_view, 8);
        sViewsWithIds.put(R.id.iv_tab_category, 9);
        sViewsWithIds.put(R.id.room_activity, 10);
        sViewsWithIds.put(R.id.tips_text_view, 11);
        sViewsWithIds.put(R.id.tv_online_num, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemHomeHotNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemHomeHotNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so slot 2 (cover) comes first and slot 12
        // (online count) last. The same two CorneredImageView types sit side by side, so swapping
        // slots 2 and 3 would still compile.
        super(bindingComponent, root, 0
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[2]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (com.pelridor.selnerex.ui.widget.RoomTagView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // The root RelativeLayout has no base field, so it is kept here; its tag is cleared before
        // setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id is accepted and true is returned, with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, since no view values depend on data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
