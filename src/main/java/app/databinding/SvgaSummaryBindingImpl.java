/*
 * Concrete binding for a layout inflated as an array of root views that fills
 * RoomActivityExpandBinding with two SVGA image views, a rounded image view and two
 * ConstraintLayouts, and binds no variables. Construction maps the views across the roots, clears
 * the tags on the two tagged layouts, stores the binding on the roots and marks it dirty until
 * executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;

public class SvgaSummaryBindingImpl extends RoomActivityExpandBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 4 come from ids; slots 0 and 1 are the two ConstraintLayouts, which
        // mapBindings places through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_background_image_view, 2);
        sViewsWithIds.put(R.id.details_minimize_view, 3);
        sViewsWithIds.put(R.id.summary_background_image_view, 4);
    }

    public SvgaSummaryBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Size 5 covers the tagged slots 0 and 1 and the id slots 2 to 4.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private SvgaSummaryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view, while setRootTag below registers the binding
        // on each root in the array.
        super(bindingComponent, roots[0], 0
            , (SVGAImageView) bindings[2]
            , (RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (SVGAImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Both tagged layouts have their tags reset, as the tags were only needed for mapping them
        // to slots 0 and 1.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(roots);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        // Returns true for any id without keeping the value, so setting a variable has no effect
        // on the views.
        return true;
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
