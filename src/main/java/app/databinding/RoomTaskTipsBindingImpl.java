package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

/**
 * Binds a layout with more than one root view, holding a flow layout and two room-task tip texts.
 * The public constructor has mapBindings search every root in the array into three slots. The
 * private constructor gives roots[0] to the parent as the main root, clears the flow layout's tag
 * and tags all roots with this binding. A single dirty flag tracks pending rebinds, and no
 * variables are bound.
 */
public class RoomTaskTipsBindingImpl extends TagFlowLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 holds the tagged flow layout, and the two tip text ids take slots 1 and 2.
     */
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        viewsWithIds.put(R.id.room_task_to_complete_tips_text_view, 1);
        viewsWithIds.put(R.id.room_task_to_complete_details_text_view, 2);
    }

    public RoomTaskTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The size 3 is the flow layout slot plus the two mapped ids. mapBindings searches each
        // root in the array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, includes, viewsWithIds));
    }
    private RoomTaskTipsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] goes to the parent as its root view. The details text in bindings[2] is
        // passed before the tips text in bindings[1], following the parent's parameter order.
        super(bindingComponent, roots[0], 0
            , (com.pelridor.xchat_framework.widget.tag.RtlFlowLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The flow layout came from slot 0, so its layout tag is cleared here as a root's would
        // be.
        this.tagLayout.setTag(null);
        // Tags every root in the array, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }
    /**
     * The value -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
