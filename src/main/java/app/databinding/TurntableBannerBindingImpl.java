/*
 * Binds a turntable banner layout to the fields of FullServiceBannerBinding2, with no variables to
 * bind. The public constructor has mapBindings fill a 4-slot array from one root. The private
 * constructor passes the RelativeLayout at slot 0 and the three children to the superclass, whose
 * rootLayout field is then used here. invalidateAll sets the dirty flag and schedules a rebind,
 * and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;

public class TurntableBannerBindingImpl extends FullServiceBannerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three children take slots 1 to 3 and the root takes slot 0, giving the 4 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.turntable_banner_image_view, 1);
        sViewsWithIds.put(R.id.tb_avatar, 2);
        sViewsWithIds.put(R.id.tv_tb_nick, 3);
    }

    public TurntableBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TurntableBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters: root (0), avatar (2), banner image
        // (1), nick text (3). Slot 0 must be a RelativeLayout for the cast to succeed.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // rootLayout is the slot-0 view stored by the superclass constructor; its tag is cleared
        // before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so the binding reads as pending until the constructor's invalidateAll replaces
     * the value with 0x1.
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
