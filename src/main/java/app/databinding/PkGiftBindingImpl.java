/*
 * Binds the full service PK banner layout, which carries no variables or expressions. The avatar,
 * nick, gift image and gift count are found by id, and the LinearLayout root sits in slot 0. The
 * only state is a dirty flag marking a pending pass, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class PkGiftBindingImpl extends FullServiceBannerPkBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Not set at declaration; the private constructor sets it to -1, and invalidateAll then
     * replaces that with 1.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 plus the root give the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.pk_avatar, 1);
        sViewsWithIds.put(R.id.tv_pk_nick, 2);
        sViewsWithIds.put(R.id.pk_gift, 3);
        sViewsWithIds.put(R.id.pk_gift_num, 4);
    }

    public PkGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int index, Object localFieldId, int fieldId) {
        return false;
    }

    private PkGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position: slot 1 avatar, 0 banner root, 3 gift image, 4 gift count, 2 nick text.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (LinearLayout) bindings[0], (ImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Only the root's tag is cleared; the other views were matched by id.
        this.bannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
