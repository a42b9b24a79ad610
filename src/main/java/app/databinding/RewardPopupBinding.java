/*
 * Binds a reward popup layout by passing a title, a reward list and two image views to
 * PlantResultDialogBinding. The constructor maps five slots, keeps slot 0 as its ConstraintLayout
 * root, clears that root's tag, registers the binding on it, and then schedules a pass. Each pass
 * only sets dirtyFlags to zero, so the views keep whatever state callers give them through the
 * inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public class RewardPopupBinding extends PlantResultDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tv_title is taken from the imported com.lxj.xpopup.R, while the other ids come from
        // com.pelridor.selnerex.R. Each must match the id written in the layout.
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(com.pelridor.selnerex.R.id.rv_reward, 2);
        sparseIntArray.put(com.pelridor.selnerex.R.id.iv_confirm, 3);
        sparseIntArray.put(com.pelridor.selnerex.R.id.iv_nutrition, 4);
    }

    public RewardPopupBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in slot 0 and the four ids in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RewardPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[3], the iv_confirm view, is the first view argument, and
        // bindings[1], the tv_title view, is the last.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no observed field change needs a rebind.
        return false;
    }
}
