/*
 * Concrete binding that fills the view fields of LocalMusicListBinding from an inflated view tree.
 * mapBindings collects the root and six id-tagged views into a seven-slot array. The private
 * constructor casts six of them into the superclass's positional parameters and keeps the root
 * ConstraintLayout itself. The layout has no variables or observed fields, so binding passes only
 * clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.audio.fragment.deletablemusiclist.OperationBottomButton;

public class MusicListFragmentBinding extends LocalMusicListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Begins at -1, with all bits dirty, so the binding reports pending work until executeBindings
     * runs. invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    /**
     * Holds bindings[0], the root, which the superclass call does not receive.
     */
    private final ConstraintLayout rootLayout;

    // Maps view ids to their index in the bindings array
    static {
        // Slots 1 to 6 hold these ids, and slot 0 holds the root, so the array passed to
        // mapBindings needs 6 + 1 = 7 entries.
        viewIdMap.put(R.id.image_bg, 1);
        viewIdMap.put(R.id.app_tool_bar, 2);
        viewIdMap.put(R.id.empty_bg, 3);
        viewIdMap.put(R.id.empty_layout_music_add, 4);
        viewIdMap.put(R.id.recycler_view, 5);
        viewIdMap.put(R.id.operation_bottom_button, 6);
    }

    public MusicListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values exist to set; clearing the flag ends the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll write under.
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
        // The flag is raised before the rebind is requested, so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    private MusicListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots enter the superclass in the order 2, 3, 4, 1, 6, 5. Three neighbouring parameters
        // are a LinearLayout followed by two ImageViews, so a reordered slot can fail its cast or
        // bind the wrong image.
        super(bindingComponent, root, 0, (AppToolBar) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1], (OperationBottomButton) bindings[6], (RecyclerView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks all dirty and schedules the first binding pass.
        invalidateAll();
    }
}
