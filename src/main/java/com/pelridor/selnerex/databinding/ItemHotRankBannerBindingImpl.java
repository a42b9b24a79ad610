/*
 * Connects the inflated item_hot_rank_banner tree to the seven fields of its parent binding, and
 * keeps the root FrameLayout in a private field. Seven ids map to slots 1 through 7, so
 * mapBindings fills an 8-slot array with the root at slot 0, and the constructor casts and
 * forwards each slot. There are no variables or observed fields, so the dirty flags only track the
 * first pass, which executeBindings clears without updating any view.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemHotRankBannerBindingImpl extends ItemHotRankBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the 8-element array from mapBindings; the root takes slot 0.
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_second_header, 2);
        sViewsWithIds.put(R.id.iv_third_header, 3);
        sViewsWithIds.put(R.id.first_header_image_view, 4);
        sViewsWithIds.put(R.id.first_headerwear_image_view, 5);
        sViewsWithIds.put(R.id.v_dotted, 6);
        sViewsWithIds.put(R.id.title_text_view, 7);
    }

    /**
     * All bits are set initially, and hasPendingBindings is true until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemHotRankBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemHotRankBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // v_dotted maps to slot 6, and bindings[6] is passed last as a plain View to become
        // dottedView; the two first-header views come first, from slots 4 and 5.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1], (com.makeramen.roundedimageview.RoundedImageView) bindings[2], (com.makeramen.roundedimageview.RoundedImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.view.View) bindings[6]);
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, before the binding is attached
        // to it.
        mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled pass works on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only clears the flags under the lock shared with
        // invalidateAll and hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
