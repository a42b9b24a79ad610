/*
 * Maps the switch effects status dialog's view tree into the dismiss image and status view fields
 * of SwitchEffectsStatusDialogBinding, and evaluates no expressions. The public constructor maps
 * the root once with mapBindings into a 3-slot array, and the private one casts the slots and
 * passes them up. A dirty flag tracks pending work: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.SwitchEffectsStatusView;

public class ViewSwitchEffectsStatusBinding2 extends SwitchEffectsStatusDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two IDs fill slots 1 and 2 and slot 0 holds the root, which gives the array length 3 passed
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dismiss_image_view, 1);
        sViewsWithIds.put(R.id.switch_effects_status_view, 2);
    }

    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;

    public ViewSwitchEffectsStatusBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewSwitchEffectsStatusBinding2(DataBindingComponent component, View view, Object[] objects) {
        super(component, view
                , 0
                , (AppCompatImageView) objects[1]
                , (SwitchEffectsStatusView) objects[2]
        );
        // The root is cast to FrameLayout, and its tag is cleared after mapping has read it.
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidate all at begin
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int viewId) {
        return false;
    }
}
