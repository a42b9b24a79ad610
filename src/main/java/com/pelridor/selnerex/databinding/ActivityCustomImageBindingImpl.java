/*
 * Fills the custom-image binding from an inflated view tree. mapBindings walks the layout once
 * into an 18-slot array, with slot 0 for the ScrollView root and slots 1 to 17 for the ids in
 * sViewsWithIds, and the private constructor casts those slots into the parent's fields. The
 * binding has no variables and watches no fields, so its only state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears under the instance lock.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ActivityCustomImageBindingImpl extends ActivityCustomImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor; for example
        // R.id.iv_first goes to slot 9, cast to ImageView, and R.id.tv_first goes to slot 10, cast
        // to AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_select_image, 2);
        sViewsWithIds.put(R.id.iv_upload_image, 3);
        sViewsWithIds.put(R.id.tv_upload_state, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.ll_upload_button, 6);
        sViewsWithIds.put(R.id.tv_upload, 7);
        sViewsWithIds.put(R.id.tv_upload_price, 8);
        sViewsWithIds.put(R.id.iv_first, 9);
        sViewsWithIds.put(R.id.tv_first, 10);
        sViewsWithIds.put(R.id.iv_second, 11);
        sViewsWithIds.put(R.id.tv_second, 12);
        sViewsWithIds.put(R.id.iv_third, 13);
        sViewsWithIds.put(R.id.tv_third, 14);
        sViewsWithIds.put(R.id.iv_fourth, 15);
        sViewsWithIds.put(R.id.tv_fourth, 16);
        sViewsWithIds.put(R.id.tv_upload_image_tip, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ActivityCustomImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: seventeen id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCustomImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, which is why
        // slot 5 (iv_bg, a RoundedImageView) comes first; a view of the wrong type throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the root after mapBindings has used it.
        this.rootScrollView.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Leaves one dirty bit set and requests a rebind straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing ever asks for a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
