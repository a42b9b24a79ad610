/*
 * Maps the views of a layout with several top-level roots into the CoupleRoomInfoBinding fields
 * and tracks whether a rebind is pending. The public constructor collects all roots into a
 * six-slot array; the private one casts the slots to field types, clears the tags of four views
 * and requests a first rebind. executeBindings only resets the dirty flag, because nothing here
 * writes values into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class ViewPagerLikeBinding extends CoupleRoomInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 and 5 are found by view id; slots 0 to 3 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_icon_image_View, 4);
        sViewsWithIds.put(R.id.like_text_view, 5);
    }

    public ViewPagerLikeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // Passes every root, not just the first, and the 6 is the array length, covering slots 0
        // to 5.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewPagerLikeBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's main root; the slot order in the casts must match the
        // superclass constructor parameters, or the run fails with ClassCastException.
        super(bindingComponent, roots[0], 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.pelridor.selnerex.ui.widget.ColorSwitchableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the tags on the four views filled from slots without id entries, then setRootTag
        // records this binding on every root.
        this.viewPager.setTag(null);
        this.frameContainer.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(roots);
        // Field initializers have run by now, so this turns the all-ones start value into 1 and
        // schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets the
            // flag again.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Example: after construction the flag is 1, so hasPendingBindings is true until the
            // scheduled executeBindings clears it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
