/*
 * Binds a PK score layout that has more than one top-level view to the fields of PkFloatBinding,
 * with no variables to bind. The public constructor takes the array of root views, and mapBindings
 * fills a 5-slot array across all of them. The first root becomes the binding's main root, and
 * setRootTag marks every root. The dirty flag only records a pending rebind: invalidateAll sets
 * it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class PkScoreBindingImpl extends PkFloatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four child views take slots 1 to 4; the LinearLayout at slot 0 is not listed here
        // and is placed by mapBindings from its layout tag.
        sViewsWithIds.put(R.id.pk_left_avatar, 1);
        sViewsWithIds.put(R.id.left_score_text_view, 2);
        sViewsWithIds.put(R.id.pk_right_avatar, 3);
        sViewsWithIds.put(R.id.right_score_text_view, 4);
    }

    public PkScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // This overload passes the whole View[] to mapBindings, so views in any of the roots can
        // fill the 5 slots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private PkScoreBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] is given to the superclass as the single root, so the array must have at
        // least one element. The casts follow the superclass parameter order, so left score (slot
        // 2) comes before the LinearLayout (slot 0).
        super(bindingComponent, roots[0]
            , 0
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (CircleImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // rootLayout is the slot-0 LinearLayout the superclass stored; its layout tag is cleared
        // once mapping is done.
        this.rootLayout.setTag(null);
        // The array overload of setRootTag stores this binding on each root, so any of them can be
        // mapped back to it.
        setRootTag(roots);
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
            // No variables exist, so a bind pass only clears the pending state.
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
