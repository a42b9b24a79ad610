/*
 * Binds a layout with several root views into the AdvancedGiftProgressTipsBinding superclass. It
 * supplies eleven views: image views, a FrameLayout, a RoundedImageView, a MarqueeTextView, a
 * ConstraintLayout and a text view. Slots 0 to 5 have no id mapping, and slots 6 to 10 come from
 * view ids. A rebind is scheduled at construction, but with no bound variables executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.MarqueeTextView;

public class UserAvatarBinding extends AdvancedGiftProgressTipsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids cover slots 6 to 10 only; slots 0 to 5 are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.avatar_image_view, 6);
        sViewsWithIds.put(R.id.head_wear_image_view, 7);
        sViewsWithIds.put(R.id.gift_icon_image_view, 8);
        sViewsWithIds.put(R.id.lock_image_view, 9);
        sViewsWithIds.put(R.id.level_text_view, 10);
    }

    public UserAvatarBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Eleven slots across all roots: six tagged views and five found by id.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }

    private UserAvatarBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] reaches the superclass as its root; slot 0 is passed fourth, cast to
        // AppCompatImageView.
        super(bindingComponent, roots[0], 0
                , (AppCompatImageView) bindings[5]
                , (FrameLayout) bindings[2]
                , (RoundedImageView) bindings[6]
                , (AppCompatImageView) bindings[0]
                , (MarqueeTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[9]
        );
        // Six layout tags are cleared here, the same number as the slots, 0 to 5, that have no id
        // mapping.
        this.badgeImage.setTag(null);
        this.tipsFrame.setTag(null);
        this.arrowImage.setTag(null);
        this.marqueeText.setTag(null);
        this.closeImage.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
