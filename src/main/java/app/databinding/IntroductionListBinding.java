/*
 * Concrete binding that fills the view fields of ReceiverGiftsListDialogBinding from an inflated
 * view tree. mapBindings gathers the root and six id-tagged views into a seven-slot array. The
 * private constructor passes six of those views to the superclass by position and keeps the root
 * FrameLayout in a field of its own. With no variables or observed fields, the binding cycle only
 * sets and clears dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public class IntroductionListBinding extends ReceiverGiftsListDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     * invalidateAll later sets the value to 1.
     */
    private long dirtyFlags = -1;
    /**
     * bindings[0] is not passed to the superclass, so it is kept here to clear its tag.
     */
    private final FrameLayout rootFrame;

    // Maps view ids to their index in the bindings array
    static {
        // Ids fill slots 1 to 6, and slot 0 is the root, so mapBindings is called with size 6 + 1
        // = 7.
        viewIdMap.put(R.id.dismiss_image_view, 1);
        viewIdMap.put(R.id.introduction_image_view, 2);
        viewIdMap.put(R.id.common_id_swipe_refresh_layout, 3);
        viewIdMap.put(R.id.common_id_content_container, 4);
        viewIdMap.put(R.id.common_id_recycler_view, 5);
        viewIdMap.put(R.id.empty_tip_text_view, 6);
    }

    public IntroductionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are set.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes the read see flag writes from other threads.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Sets the flag first so the pass that requestRebind schedules finds work to do.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    private IntroductionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in the order 4, 5, 3, 1, 6, 2, not in slot order. Keep this
        // sequence in step with the superclass constructor, because a wrong slot either fails its
        // cast or binds the wrong view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }
}
