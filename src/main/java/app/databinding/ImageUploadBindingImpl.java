/*
 * Binds the views of an image upload screen to the fields of ActivityCustomImageBinding, with a
 * ScrollView as the root and no variables to bind. The public constructor has mapBindings fill a
 * 19-slot array from sViewsWithIds, and the private constructor casts each slot into the
 * superclass field at the matching parameter position. The dirty flag only tracks whether a rebind
 * is pending: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class ImageUploadBindingImpl extends ActivityCustomImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The 18 ids take slots 1 to 18, and slot 0 is the root, which gives the 19 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_select_image, 2);
        sViewsWithIds.put(R.id.iv_upload_image, 3);
        sViewsWithIds.put(R.id.tv_upload_state, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.uploadButton, 6);
        sViewsWithIds.put(R.id.tv_upload, 7);
        sViewsWithIds.put(R.id.tv_upload_price, 8);
        sViewsWithIds.put(R.id.textViewFreeNum, 9);
        sViewsWithIds.put(R.id.iv_first, 10);
        sViewsWithIds.put(R.id.tv_first, 11);
        sViewsWithIds.put(R.id.iv_second, 12);
        sViewsWithIds.put(R.id.tv_second, 13);
        sViewsWithIds.put(R.id.iv_third, 14);
        sViewsWithIds.put(R.id.tv_third, 15);
        sViewsWithIds.put(R.id.iv_fourth, 16);
        sViewsWithIds.put(R.id.tv_fourth, 17);
        sViewsWithIds.put(R.id.tv_upload_image_tip, 18);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;

    public ImageUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ImageUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slots. The background
        // (slot 5) comes first, then the four icons in the order first (10), fourth (16), second
        // (12), third (14). The upload button (slot 6) comes last, typed only as View. If this
        // list and the parameters drift apart, a field gets the wrong view or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (AppToolBar) bindings[1]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[6]
            );
        // Slot 0 is the layout root and must be a ScrollView for this cast to succeed.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces the value with 1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so a bind pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, because hasPendingBindings only compares against
                // zero.
                mDirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variableId is accepted and its value ignored, so the result is always true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

}
