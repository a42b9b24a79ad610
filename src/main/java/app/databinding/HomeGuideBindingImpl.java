/*
 * Concrete data binding for a layout with views but no binding variables or observable fields, so
 * its rebinding cycle only sets and clears a single dirty flag. The public constructor maps the
 * layout's views into a 10-slot array by id and passes them, cast to their types, into the
 * FragmentHomeBinding constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public class HomeGuideBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, cast to
     * ConstraintLayout in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_indicator, 1);
        sViewsWithIds.put(R.id.search_something_image_view, 2);
        sViewsWithIds.put(R.id.home_menu_image_view, 3);
        sViewsWithIds.put(R.id.main_viewpager, 4);
        sViewsWithIds.put(R.id.main_newuser_guide_container, 5);
        sViewsWithIds.put(R.id.guide_arrow_container, 6);
        sViewsWithIds.put(R.id.guide_container, 7);
        sViewsWithIds.put(R.id.guide_tip_text_view, 8);
        sViewsWithIds.put(R.id.finish_guide_button, 9);
    }

    public HomeGuideBindingImpl(DataBindingComponent component, View root) {
        // 10 slots: the nine mapped ids plus the root slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeGuideBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.pelridor.selnerex.ui.reusable.skin.SkinImageView) bindings[3]
            , (com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[4]
            , (com.pelridor.selnerex.ui.reusable.skin.SkinImageView) bindings[2]
            );
        // Clears the layout tag that mapBindings read, then setRootTag links root to this binding
        // so the binding can be found from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Field initializers run before this body, so the all-ones dirtyFlags value is replaced by
        // 1 here and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it; there are no variables for executeBindings
        // to apply.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings turns false; no view is updated because
            // nothing is bound.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
