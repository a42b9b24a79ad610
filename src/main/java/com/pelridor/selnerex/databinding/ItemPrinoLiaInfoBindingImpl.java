/*
 * Concrete binding for the gift-wall info item. Its public constructor maps the layout into eight
 * slots, with the root in slot 0 and seven id'd views in slots 1 to 7. The private constructor
 * forwards them to ItemPrinoLiaInfoBinding, which stores slot 0 as rootLayout. Construction ends
 * with invalidateAll, so a rebind is requested even though executeBindings has nothing to apply
 * beyond clearing the dirty flag.
 */
package com.pelridor.selnerex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ItemPrinoLiaInfoBindingImpl extends ItemPrinoLiaInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gift_img and gift_num end up as giftImageView and giftNumTextView; the slot number, not
        // the id name, decides which field receives a view.
        sViewsWithIds.put(R.id.gift_img, 1);
        sViewsWithIds.put(R.id.gift_num, 2);
        sViewsWithIds.put(R.id.gift_sender_container, 3);
        sViewsWithIds.put(R.id.avatar_image_view, 4);
        sViewsWithIds.put(R.id.nickname_text_view, 5);
        sViewsWithIds.put(R.id.disabled_gift_cover_image_view, 6);
        sViewsWithIds.put(R.id.level_label_image_view, 7);
    }

    public ItemPrinoLiaInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPrinoLiaInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, for example slot 4 (avatar_image_view)
        // first and slot 0, the root FrameLayout, last.
        super(bindingComponent, root, 0
            , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[4]
            , (com.pelridor.selnerex.ui.widget.CorneredImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root is reached through the inherited rootLayout field; this class keeps no separate
        // reference to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
