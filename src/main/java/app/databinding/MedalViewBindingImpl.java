/*
 * Binds a medal layout to the fields of WearMedalGridListBinding: a FrameLayout root holding two
 * SVGAImageView children, with no variables to bind. The public constructor has mapBindings fill a
 * 3-slot array by id, and the private constructor casts slots 1 and 2 into the superclass fields.
 * invalidateAll sets the dirty flag and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public class MedalViewBindingImpl extends WearMedalGridListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to SVGAImageView as well, so the view with this id must be that type in
        // the layout, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.medal_image_view, 1);
        sViewsWithIds.put(R.id.medal_svga_image_view, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public MedalViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two medal views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MedalViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SVGAImageView) bindings[1]
            , (SVGAImageView) bindings[2]
            );
        // Slot 0 is the FrameLayout root. Its tag is cleared before setRootTag stores this binding
        // on the root view.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so the binding reads as pending until the constructor's invalidateAll replaces
     * the value with 1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so a bind pass leaves the views untouched and only clears the
            // flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
