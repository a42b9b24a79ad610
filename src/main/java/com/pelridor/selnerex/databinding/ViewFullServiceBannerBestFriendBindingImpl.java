/*
 * Binds the best-friend banner layout through a four-slot array. Slot 0 is the root
 * RelativeLayout, and slots 1 to 3 are the banner image, the head image and the text. Here the
 * slot order matches the parent's argument order. After the casts, the constructor tags the root
 * and marks the binding dirty. A rebind only resets the dirty flag.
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

public class ViewFullServiceBannerBestFriendBindingImpl extends ViewFullServiceBannerBestFriendBinding  {
    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each id to slots 1 to 3; slot 0 is reserved for the root.
     */
    @Nullable private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.invitation_friend_up_mic_banner_image_view, 1);
        viewIdIndexes.put(R.id.imvBosonFriendUpMicHead, 2);
        viewIdIndexes.put(R.id.tvBosonFriendUpMic, 3);
    }

    public ViewFullServiceBannerBestFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }
    private ViewFullServiceBannerBestFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the inflated root's tag before the binding is attached to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough with no expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind; no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole rebind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
